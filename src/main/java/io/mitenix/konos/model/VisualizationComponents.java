/*
 * Components that display data or frame the page. Most hold nothing beyond what Component tracks.
 * TemporalSlider and Chart take settings through set$, which passes each call up to Component
 * first and then keeps its own properties by case-insensitive name. Values must already be typed:
 * collections, scales, a Dataframe or a String. No text conversion happens here.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Node;

import java.util.ArrayList;

/**
 * Holder of the components that show data or frame the page; each is a Component.
 */
public class VisualizationComponents extends Component {
    public VisualizationComponents(Node node) {
        super(node);
    }

    public static class Header extends VisualizationComponents {
        public Header(Node node) {
            super(node);
        }
    }

    public static class AppDirectory extends VisualizationComponents {
        public AppDirectory(Node node) {
            super(node);
        }
    }

    public static class KPI extends VisualizationComponents {
        public KPI(Node node) {
            super(node);
        }
    }

    public static class Dashboard extends VisualizationComponents {
        public Dashboard(Node node) {
            super(node);
        }
    }

    public static class Spinner extends VisualizationComponents {
        public Spinner(Node node) {
            super(node);
        }
    }

    public static class Stepper extends VisualizationComponents {
        public Stepper(Node node) {
            super(node);
        }

        /**
         * Step is nested in Stepper by name only. It extends VisualizationComponents, not Stepper.
         */
        public static class Step extends VisualizationComponents {
            public Step(Node node) {
                super(node);
            }
        }
    }

    public static class Slider extends VisualizationComponents {
        public Slider(Node node) {
            super(node);
        }
    }

    /**
     * A Slider that holds the catalog collections it refers to and a list of Scales.
     */
    public static class TemporalSlider extends Slider {
        protected java.util.List<CatalogComponents.Collection> collections;
        protected java.util.List<Scales> scales;

        public enum Scales {Year, Month, Day, Hour, Minute}

        public TemporalSlider(Node node) {
            super(node);
        }

        public java.util.List<CatalogComponents.Collection> collections() {
            return this.collections;
        }

        public java.util.List<Scales> scales() {
            return this.scales;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // Both lists are copied. scales must hold Scales constants, such as [Year, Day], not
            // their names, since no conversion happens here.
            if (name.equalsIgnoreCase("collections")) this.collections = new ArrayList<>((java.util.List<CatalogComponents.Collection>) values);
            else if (name.equalsIgnoreCase("scales")) this.scales = new ArrayList<>((java.util.List<Scales>) values);
        }
    }

    public static class Chart extends VisualizationComponents {
        protected Dataframe input;
        protected String query;

        public Chart(Node node) {
            super(node);
        }

        public Dataframe input() {
            return this.input;
        }

        public String query() {
            return this.query;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // input must be a Dataframe layer and query a String. Each call sets one of them, and
            // the other keeps its value.
            if (name.equalsIgnoreCase("input")) this.input = (Dataframe) values.get(0);
            else if (name.equalsIgnoreCase("query")) this.query = (String) values.get(0);
        }
    }
}
