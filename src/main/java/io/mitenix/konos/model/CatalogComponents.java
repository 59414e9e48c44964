/*
 * Catalog component types. Each one passes its node up to Component. Collection and its kinds hold
 * nothing of their own, while the rest take settings through set$. Every set$ first hands the name
 * and values up the superclass chain, then stores its own property when the name matches, ignoring
 * case. A single value is cast from the first entry, and a list is copied whole. References such
 * as collections or groupings must already be model objects, because set$ only casts and converts
 * no text.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Node;

import java.util.ArrayList;

/**
 * Holder of the catalog components: the collections that show items, and their helpers.
 */
public class CatalogComponents extends Component {
    public CatalogComponents(Node node) {
        super(node);
    }

    public static class Collection extends CatalogComponents {
        public Collection(Node node) {
            super(node);
        }
    }

    public static class List extends Collection {
        public List(Node node) {
            super(node);
        }
    }

    public static class Table extends Collection {
        public Table(Node node) {
            super(node);
        }
    }

    public static class DynamicTable extends Table {
        public DynamicTable(Node node) {
            super(node);
        }
    }

    public static class Magazine extends Collection {
        public Magazine(Node node) {
            super(node);
        }
    }

    public static class Map extends Collection {
        public Map(Node node) {
            super(node);
        }
    }

    public static class Grid extends Collection {
        public Grid(Node node) {
            super(node);
        }

        /**
         * Column extends CatalogComponents directly, so it is not a Collection even though it is
         * nested in Grid.
         */
        public static class Column extends CatalogComponents {
            protected String label;
            protected Type type;

            public enum Type {Text, Number, Date, Link}

            public Column(Node node) {
                super(node);
            }

            public String label() {
                return this.label;
            }

            public Type type() {
                return this.type;
            }

            /**
             * Values must already be typed: label needs a String and type needs a Column.Type, or
             * the cast throws ClassCastException. An empty list makes get(0) throw
             * IndexOutOfBoundsException. Because names are matched ignoring case, "LABEL" also
             * sets label.
             */
            protected void set$(String name, java.util.List<?> values) {
                super.set$(name, values);
                if (name.equalsIgnoreCase("label")) this.label = (String) values.get(0);
                else if (name.equalsIgnoreCase("type")) this.type = (Type) values.get(0);
            }
        }
    }

    public static class SearchBox extends CatalogComponents {
        protected java.util.List<Collection> collections;

        public SearchBox(Node node) {
            super(node);
        }

        public java.util.List<Collection> collections() {
            return this.collections;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // The list is copied, so later edits to the caller's list don't reach collections. The
            // cast is unchecked, so an element that is not a Collection fails only when it is read
            // as one. Until this is set, collections() returns null.
            if (name.equalsIgnoreCase("collections")) this.collections = new ArrayList<>((java.util.List<Collection>) values);
        }
    }

    public static class Sorting extends CatalogComponents {
        protected java.util.List<Collection> collections;

        public Sorting(Node node) {
            super(node);
        }

        public java.util.List<Collection> collections() {
            return this.collections;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // Stored as a copy, by the same rule as SearchBox.
            if (name.equalsIgnoreCase("collections")) this.collections = new ArrayList<>((java.util.List<Collection>) values);
        }
    }

    public static class Grouping extends CatalogComponents {
        protected java.util.List<Collection> collections;

        public Grouping(Node node) {
            super(node);
        }

        public java.util.List<Collection> collections() {
            return this.collections;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // Stored as a copy, by the same rule as SearchBox. GroupingToolbar refers to Grouping
            // objects like this one.
            if (name.equalsIgnoreCase("collections")) this.collections = new ArrayList<>((java.util.List<Collection>) values);
        }
    }

    public static class GroupingToolbar extends CatalogComponents {
        protected java.util.List<Grouping> groupings;

        public GroupingToolbar(Node node) {
            super(node);
        }

        public java.util.List<Grouping> groupings() {
            return this.groupings;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // Each entry is a Grouping that carries its own collections. The list is copied, so
            // later edits to the list passed in don't show here.
            if (name.equalsIgnoreCase("groupings")) this.groupings = new ArrayList<>((java.util.List<Grouping>) values);
        }
    }

    /**
     * Moldable and Mold only group Heading and Item by name. Neither is a layer or a component.
     */
    public static class Moldable {
        public static class Mold {
            public static class Heading extends CatalogComponents {
                public Heading(Node node) {
                    super(node);
                }
            }

            public static class Item extends CatalogComponents {
                protected int height;

                public Item(Node node) {
                    super(node);
                }

                public int height() {
                    return this.height;
                }

                protected void set$(String name, java.util.List<?> values) {
                    super.set$(name, values);
                    // height needs an Integer, so a Long throws ClassCastException and a null
                    // value throws NullPointerException when it is unboxed into the int field.
                    // Before height is set, height() returns 0.
                    if (name.equalsIgnoreCase("height")) this.height = (Integer) values.get(0);
                }
            }
        }
    }
}
