/*
 * A Layer with no state of its own. DisplayStamp holds one as its display.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Layer;
import io.mitenix.magritte.framework.Node;

public class Display extends Layer {
    public Display(Node node) {
        super(node);
    }
}
