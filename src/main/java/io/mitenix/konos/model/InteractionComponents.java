/*
 * Components the user acts on, arranged so that each subclass adds one property. Buttons carry a
 * title, icon variants add an icon, and split buttons add options and a default. Toggles and links
 * keep their own title. Every set$ calls its superclass first, so one call from the node walks up
 * the chain and each level stores the name it owns, ignoring case. Material variants and Switch
 * add nothing.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Node;

import java.util.ArrayList;

/**
 * Holder of the components that the user acts on; each is a Component.
 */
public class InteractionComponents extends Component {
    public InteractionComponents(Node node) {
        super(node);
    }

    public static class Button extends InteractionComponents {
        protected String title;

        public Button(Node node) {
            super(node);
        }

        public String title() {
            return this.title;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // This runs after Component's set$. The title must be a String, and an empty list
            // throws IndexOutOfBoundsException from get(0).
            if (name.equalsIgnoreCase("title")) this.title = (String) values.get(0);
        }
    }

    public static class AvatarIconButton extends Button {
        public AvatarIconButton(Node node) {
            super(node);
        }
    }

    public static class IconButton extends Button {
        protected String icon;

        public IconButton(Node node) {
            super(node);
        }

        public String icon() {
            return this.icon;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // super.set$ lets Button store title during the same call, so an IconButton responds
            // to both "title" and "icon".
            if (name.equalsIgnoreCase("icon")) this.icon = (String) values.get(0);
        }
    }

    public static class MaterialIconButton extends IconButton {
        public MaterialIconButton(Node node) {
            super(node);
        }
    }

    /**
     * SplitButton is a Button, so instanceof Button checks, as in the example, also match it, and
     * title() works on it.
     */
    public static class SplitButton extends Button {
        protected java.util.List<String> options;
        protected String defaultOption;

        public SplitButton(Node node) {
            super(node);
        }

        public java.util.List<String> options() {
            return this.options;
        }

        public String defaultOption() {
            return this.defaultOption;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            // options is copied from the list given. defaultOption is not compared with options,
            // so any String is kept.
            if (name.equalsIgnoreCase("options")) this.options = new ArrayList<>((java.util.List<String>) values);
            else if (name.equalsIgnoreCase("defaultOption")) this.defaultOption = (String) values.get(0);
        }
    }

    public static class IconSplitButton extends SplitButton {
        /**
         * This icon field is separate from IconButton's because IconSplitButton descends from
         * SplitButton, not from IconButton.
         */
        protected String icon;

        public IconSplitButton(Node node) {
            super(node);
        }

        public String icon() {
            return this.icon;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            if (name.equalsIgnoreCase("icon")) this.icon = (String) values.get(0);
        }
    }

    public static class MaterialIconSplitButton extends IconSplitButton {
        public MaterialIconSplitButton(Node node) {
            super(node);
        }
    }

    /**
     * Toggle is not a Button and repeats the title property itself, so instanceof Button checks
     * don't match toggles.
     */
    public static class Toggle extends InteractionComponents {
        protected String title;

        public Toggle(Node node) {
            super(node);
        }

        public String title() {
            return this.title;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            if (name.equalsIgnoreCase("title")) this.title = (String) values.get(0);
        }
    }

    public static class IconToggle extends Toggle {
        protected String icon;

        public IconToggle(Node node) {
            super(node);
        }

        public String icon() {
            return this.icon;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            if (name.equalsIgnoreCase("icon")) this.icon = (String) values.get(0);
        }
    }

    public static class MaterialIconToggle extends IconToggle {
        public MaterialIconToggle(Node node) {
            super(node);
        }
    }

    /**
     * Has only the title inherited from Toggle.
     */
    public static class Switch extends Toggle {
        public Switch(Node node) {
            super(node);
        }
    }

    /**
     * A separate branch from Button and Toggle, with a title handled the same way.
     */
    public static class Link extends InteractionComponents {
        protected String title;

        public Link(Node node) {
            super(node);
        }

        public String title() {
            return this.title;
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            if (name.equalsIgnoreCase("title")) this.title = (String) values.get(0);
        }
    }

    public static class Toolbar extends InteractionComponents {
        public Toolbar(Node node) {
            super(node);
        }
    }
}
