/*
 * Nested Layer types with no state of their own. Service.UI.Use is the type that
 * OwnerTemplateStamp.owner and ProxyStamp.from hold.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Layer;
import io.mitenix.magritte.framework.Node;

public class Service extends Layer {
    public Service(Node node) {
        super(node);
    }

    public static class UI extends Layer {
        public UI(Node node) {
            super(node);
        }

        public static class Use extends Layer {
            public Use(Node node) {
                super(node);
            }
        }
    }
}
