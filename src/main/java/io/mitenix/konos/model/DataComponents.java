/*
 * Single-value component types that share DataComponents as a common supertype, so one instanceof
 * test covers the whole family. None keeps state: each passes its node up to Component, which
 * tracks blocks, requests and notifications.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Node;

/**
 * Holder of the components that show one value; each is a Component.
 */
public class DataComponents extends Component {
    public DataComponents(Node node) {
        super(node);
    }

    public static class Text extends DataComponents {
        public Text(Node node) {
            super(node);
        }
    }

    /**
     * Inside DataComponents and its subclasses, the simple name Number means this type, not
     * java.lang.Number.
     */
    public static class Number extends DataComponents {
        public Number(Node node) {
            super(node);
        }
    }

    public static class Date extends DataComponents {
        public Date(Node node) {
            super(node);
        }
    }

    public static class File extends DataComponents {
        public File(Node node) {
            super(node);
        }
    }

    public static class Image extends DataComponents {
        public Image(Node node) {
            super(node);
        }
    }

    public static class Location extends DataComponents {
        public Location(Node node) {
            super(node);
        }
    }
}
