/*
 * A Layer with no state of its own. Chart holds one as its input.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Layer;
import io.mitenix.magritte.framework.Node;

public class Dataframe extends Layer {
    public Dataframe(Node node) {
        super(node);
    }
}
