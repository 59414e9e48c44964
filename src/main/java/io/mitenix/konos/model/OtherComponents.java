/*
 * Component types that no other family takes. Some are stateless, and the rest keep settings
 * received through set$. Each set$ hands the call to its superclass first, then keeps the first
 * value when the name matches its property, ignoring case. That is how AlertDialog gets its title
 * from Dialog. The stamp types hold model objects rather than text: a Display, a Template or a
 * Service.UI.Use. Values passed for those must already be such objects, or the cast throws
 * ClassCastException.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Node;

/**
 * Holder of the components that no other family takes; each is a Component.
 */
public class OtherComponents extends Component {
    public OtherComponents(Node node) {
        super(node);
    }

    public static class User extends OtherComponents {
        public User(Node node) {
            super(node);
        }
    }

    public static class HtmlViewer extends OtherComponents {
        public HtmlViewer(Node node) {
            super(node);
        }
    }

    public static class Card extends OtherComponents {
        public Card(Node node) {
            super(node);
        }
    }

    public static class Selector extends OtherComponents {
        public Selector(Node node) {
            super(node);
        }
    }

    public static class Progress extends OtherComponents {
        public Progress(Node node) {
            super(node);
        }
    }

    public static class Divider extends OtherComponents {
        public Divider(Node node) {
            super(node);
        }
    }

    public static class Snackbar extends OtherComponents {
        public Snackbar(Node node) {
            super(node);
        }
    }

    public static class Tooltip extends OtherComponents {
        public Tooltip(Node node) {
            super(node);
        }
    }

    public static class Chip extends OtherComponents {
        public Chip(Node node) {
            super(node);
        }
    }

    public static class Icon extends OtherComponents {
        protected String icon;

        public Icon(Node node) {
            super(node);
        }

        public String icon() {
            return this.icon;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // The value must be a String. get(0) throws IndexOutOfBoundsException on an empty
            // list, and any entries after the first are ignored.
            if (name.equalsIgnoreCase("icon")) this.icon = (String) values.get(0);
        }
    }

    /**
     * Inherits icon and its set$ unchanged.
     */
    public static class MaterialIcon extends Icon {
        public MaterialIcon(Node node) {
            super(node);
        }
    }

    public static class Dialog extends OtherComponents {
        protected String title;

        public Dialog(Node node) {
            super(node);
        }

        public String title() {
            return this.title;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // The only place title is stored for CollectionDialog, DecisionDialog and AlertDialog,
            // since they reach it through super.
            if (name.equalsIgnoreCase("title")) this.title = (String) values.get(0);
        }
    }

    public static class CollectionDialog extends Dialog {
        public CollectionDialog(Node node) {
            super(node);
        }
    }

    public static class DecisionDialog extends Dialog {
        public DecisionDialog(Node node) {
            super(node);
        }
    }

    public static class AlertDialog extends Dialog {
        protected String message;

        public AlertDialog(Node node) {
            super(node);
        }

        public String message() {
            return this.message;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // Dialog's set$ runs first. A call named "title" sets the title and one named
            // "message" sets the message, so each call sets at most one of them.
            if (name.equalsIgnoreCase("message")) this.message = (String) values.get(0);
        }
    }

    public static class DisplayStamp extends OtherComponents {
        protected Display display;

        public DisplayStamp(Node node) {
            super(node);
        }

        public Display display() {
            return this.display;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // Display is a Layer, so the value must be that layer object. Text such as a display
            // name throws ClassCastException.
            if (name.equalsIgnoreCase("display")) this.display = (Display) values.get(0);
        }
    }

    public static class OwnerTemplateStamp extends OtherComponents {
        protected Service.UI.Use owner;
        protected String template;

        public OwnerTemplateStamp(Node node) {
            super(node);
        }

        public Service.UI.Use owner() {
            return this.owner;
        }

        public String template() {
            return this.template;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // owner expects a Service.UI.Use object, while template here is plain text. In
            // TemplateStamp, by contrast, template is a Template object.
            if (name.equalsIgnoreCase("owner")) this.owner = (Service.UI.Use) values.get(0);
            else if (name.equalsIgnoreCase("template")) this.template = (String) values.get(0);
        }
    }

    public static class TemplateStamp extends OtherComponents {
        protected Template template;

        public TemplateStamp(Node node) {
            super(node);
        }

        public Template template() {
            return this.template;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // Holds the Template object itself, so template() returns that object rather than a
            // name.
            if (name.equalsIgnoreCase("template")) this.template = (Template) values.get(0);
        }
    }

    public static class ProxyStamp extends OtherComponents {
        protected String proxy;
        protected Service.UI.Use from;

        public ProxyStamp(Node node) {
            super(node);
        }

        public String proxy() {
            return this.proxy;
        }

        public Service.UI.Use from() {
            return this.from;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // proxy is kept as text, while from must be a Service.UI.Use object.
            if (name.equalsIgnoreCase("proxy")) this.proxy = (String) values.get(0);
            else if (name.equalsIgnoreCase("from")) this.from = (Service.UI.Use) values.get(0);
        }
    }

    public static class MicroSite extends OtherComponents {
        protected String site;

        public MicroSite(Node node) {
            super(node);
        }

        public String site() {
            return this.site;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // The site is stored as given, with no parsing.
            if (name.equalsIgnoreCase("site")) this.site = (String) values.get(0);
        }
    }

    public static class Frame extends OtherComponents {
        protected String url;

        public Frame(Node node) {
            super(node);
        }

        public String url() {
            return this.url;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // The url is kept as a String and is neither parsed nor checked.
            if (name.equalsIgnoreCase("url")) this.url = (String) values.get(0);
        }
    }
}
