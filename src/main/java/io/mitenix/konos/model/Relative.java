/*
 * A Layer whose inner Create keeps a child name. Each Create is tied to the Relative instance it
 * was made from.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Layer;
import io.mitenix.magritte.framework.Node;

public class Relative extends Layer {
    public Relative(Node node) {
        super(node);
    }

    public class Create {
        protected final String name;

        public Create(String name) {
            this.name = name;
        }
    }
}
