/*
 * Layout helper components. HelperComponent holds nothing, while Row keeps a list of Mold.Item
 * objects received through set$ after Component's own handling.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Node;

import java.util.ArrayList;

/**
 * Holder of the components that help lay out others; each is a Component.
 */
public class HelperComponents extends Component {
    public HelperComponents(Node node) {
        super(node);
    }

    public static class HelperComponent extends HelperComponents {
        public HelperComponent(Node node) {
            super(node);
        }
    }

    public static class Row extends HelperComponents {
        protected java.util.List<CatalogComponents.Moldable.Mold.Item> items;

        public Row(Node node) {
            super(node);
        }

        public java.util.List<CatalogComponents.Moldable.Mold.Item> items() {
            return this.items;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // Values must already be Mold.Item objects. The list is copied, so edits to the list
            // passed in don't show in items(), which returns null until it is set.
            if (name.equalsIgnoreCase("items")) this.items = new ArrayList<>((java.util.List<CatalogComponents.Moldable.Mold.Item>) values);
        }
    }
}
