/*
 * Builds one Template in a fresh graph and prints what it holds. Properties are loaded as text.
 * Children come from create(name) factories, and Desktop and DrawerNavigable views are taken from
 * the same template. A filtered clear then removes the card before the printout.
 */
import io.mitenix.konos.model.InteractionComponents;
import io.mitenix.konos.model.OtherComponents;
import io.mitenix.konos.model.Template;
import io.mitenix.magritte.framework.Graph;
import io.mitenix.magritte.framework.Node;

import java.util.List;

/**
 * Does the host's part: makes a graph and a template node, loads the template from text, adds
 * children and aspects through the template's own calls, then prints what the template holds.
 */
public class TemplateExample {
    public static void main(String[] args) {
        final Graph graph = new Graph();
        // The node is named home, and the Template view is obtained from it with as, so later
        // loads go to that node.
        final Node node = graph.concept(Template.class).createNode("home", null);
        final Template template = node.as(Template.class);
        // load takes text and the template converts it, so "Vertical" and "Flexible" become Layout
        // constants and "Medium" becomes a Spacing constant.
        node.load(template, "modelClass", List.of("io.example.Home"));
        node.load(template, "layout", List.of("Vertical", "Flexible"));
        node.load(template, "spacing", List.of("Medium"));

        template.create("save").button("Save");
        template.create("menu").splitButton("Export", List.of("PDF", "CSV"), "PDF");
        template.create("warning").alertDialog("Careful", "This cannot be undone");
        template.create("draft").card();

        // The first asDesktop call adds the aspect, and later calls give back the same view, so
        // desktop.header() below reads the header made here.
        final Template.Desktop desktop = template.asDesktop();
        desktop.create("top").header();
        final Template.DrawerNavigable drawer = template.asDrawerNavigable();
        // Drawer settings load through the aspect view, and the text "true" is stored as a
        // boolean.
        node.load(drawer, "direction", List.of("Left"));
        node.load(drawer, "hasMiniVariant", List.of("true"));

        // Only the draft card matches the filter, so save, menu and warning remain for the listing
        // below.
        template.clear().component(c -> c instanceof OtherComponents.Card);

        System.out.println("variables: " + node.variables());
        for (var component : template.componentList())
            System.out.println("component " + component.core$().name() + ": " + component.getClass().getSimpleName()
                    + (component instanceof InteractionComponents.Button ? " titled " + ((InteractionComponents.Button) component).title() : ""));
        System.out.println("header: " + desktop.header().core$().name());
        System.out.println("desktop: " + template.isDesktop() + ", relative: " + template.isRelative());
    }
}
