/*
 * Checks Template through its public methods, against a fresh graph for each test. Reflection
 * drives the broad checks. Every Create method is called with arguments built by value(). Every
 * aspect is reached through is/as methods named from ASPECTS, and call() invokes aspect methods by
 * name so that one loop covers all six aspect types. The other tests pin down child order,
 * filtering and clearing, text loading versus typed setting, the errors bad values raise, the
 * desktop header, drawer settings, and the single shared KonosGraph.
 */
package io.mitenix.konos.model;

import io.mitenix.konos.model.rules.Layout;
import io.mitenix.konos.model.rules.Spacing;
import io.mitenix.magritte.framework.Graph;
import io.mitenix.magritte.framework.Layer;
import io.mitenix.magritte.framework.Node;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static io.mitenix.konos.model.Template.DrawerNavigable.Direction;
import static io.mitenix.konos.model.Template.DrawerNavigable.Mode;
import static org.junit.jupiter.api.Assertions.*;

class TemplateTest {
    /**
     * These names build the isX and asX method names through reflection, so an aspect missing from
     * this list goes untested.
     */
    private static final List<String> ASPECTS = List.of("Relative", "Persistent", "Desktop", "DrawerNavigable", "Absolute", "Responsible");
    private final Graph graph = new Graph();
    /**
     * JUnit makes a new instance for each test method, so each test starts with its own graph,
     * node and template.
     */
    private final Node node = graph.concept(Template.class).createNode("page", null);
    private final Template template = node.as(Template.class);

    @Test
    void everyCreateMethodMakesAListedChildThatKeepsItsParameters() throws Exception {
        final List<Node> made = new ArrayList<>();
        // Each child is named after its factory method. For example, a String parameter at index 0
        // of method m receives "m0".
        for (Method method : Template.Create.class.getDeclaredMethods()) {
            final List<Object> args = new ArrayList<>();
            for (int i = 0; i < method.getParameterCount(); i++)
                args.add(value(method.getGenericParameterTypes()[i], method.getName() + i));
            // A new factory is taken for each method, so each child gets its own name.
            final Component child = (Component) method.invoke(template.create(method.getName()), args.toArray());
            // The comparison is on exact class, so a factory that returned a subclass would fail.
            assertEquals(method.getReturnType(), child.getClass(), method.getName());
            assertEquals(method.getName(), child.core$().name());
            made.add(child.core$());
            final List<Object> kept = new ArrayList<>();
            // Walks from the concrete class up to, but not including, Component, collecting every
            // public no-argument getter. As sorted strings these must equal the arguments, so each
            // parameter is kept by exactly one getter and no extra getters exist.
            for (Class<?> c = child.getClass(); c != Component.class && c != Template.class; c = c.getSuperclass())
                for (Method getter : c.getDeclaredMethods())
                    if (getter.getParameterCount() == 0 && Modifier.isPublic(getter.getModifiers())) kept.add(getter.invoke(child));
            assertEquals(args.stream().map(String::valueOf).sorted().collect(Collectors.toList()),
                    kept.stream().map(String::valueOf).sorted().collect(Collectors.toList()), method.getName());
        }
        // made follows getDeclaredMethods order, which is unspecified, yet it must equal
        // componentList. The template therefore lists children in creation order.
        assertEquals(made, template.componentList().stream().map(Layer::core$).collect(Collectors.toList()));
    }

    private Object value(Type type, String text) {
        // A parameterized type becomes a one-element list of its first type argument. For example,
        // a List<String> parameter at index 1 of m gives List.of("m1").
        if (type instanceof ParameterizedType) return List.of(value(((ParameterizedType) type).getActualTypeArguments()[0], text));
        final Class<?> c = (Class<?>) type;
        if (c == String.class) return text;
        // int parameters get the text length, so "m10" gives 3.
        if (c == int.class) return text.length();
        // Enums get their second constant, so each enum used must have at least two constants.
        if (c.isEnum()) return c.getEnumConstants()[1];
        // Any other class is treated as a Layer: a node of that concept is made with the text as
        // its name. A non-Layer class throws ClassCastException from asSubclass.
        return graph.concept(c.asSubclass(Layer.class)).createNode(text, null).as(c.asSubclass(Layer.class));
    }

    @Test
    void readsChildrenByIndexFilterAndThroughTheNode() {
        final InteractionComponents.Button save = template.create("save").button("Save");
        final Block block = template.create("block").block();
        // componentList keeps creation order, and component(1) indexes into it.
        assertEquals(List.of(save, block), template.componentList());
        assertSame(block, template.component(1));
        assertEquals(List.of(block), template.componentList(c -> c instanceof Block));
        assertSame(save, template.component(c -> c.core$().name().equals("save")));
        // A filter with no match yields null rather than an exception.
        assertNull(template.component(c -> false));
        // The node-level list puts the block before the button, even though componentList keeps
        // creation order, and the node reports this same list.
        assertEquals(List.of(block.core$(), save.core$()), template.componentList$());
        assertEquals(template.componentList$(), node.componentList());
        assertThrows(UnsupportedOperationException.class, () -> template.componentList().add(save));
    }

    @Test
    void clearDeletesOnlyMatchingChildren() {
        final Component keep = template.create("keep").component();
        template.create("drop").card();
        // A predicate that matches nothing leaves both children in place.
        template.clear().component(c -> false);
        assertEquals(2, template.componentList().size());
        // Clearing the card drops it from both the typed list and the node's list.
        template.clear().component(c -> c instanceof OtherComponents.Card);
        assertEquals(List.of(keep), template.componentList());
        assertEquals(List.of(keep.core$()), node.componentList());
    }

    @Test
    void propertiesAreSetLoadedFromTextAndReported() {
        final List<Layout> layout = new ArrayList<>(List.of(Layout.Wrap));
        // The setters chain and return the template, and layout keeps the very list object passed
        // in.
        assertSame(template, template.modelClass("a.B").layout(layout).spacing(Spacing.Small));
        assertSame(layout, template.layout());
        assertEquals("a.B", template.modelClass());
        // load matches the name ignoring case and replaces the earlier value.
        node.load(template, "MODELCLASS", List.of("c.D"));
        // Text and already typed values can be mixed, and "Horizontal" is converted to
        // Layout.Horizontal.
        node.load(template, "layout", List.of("Horizontal", Layout.Vertical));
        node.load(template, "spacing", List.of("Large"));
        // An unknown name is ignored, so variables still has only the three known keys.
        node.load(template, "unknown", List.of("x"));
        assertEquals(Map.of("modelClass", List.of("c.D"), "layout", List.of(Layout.Horizontal, Layout.Vertical),
                "spacing", List.of(Spacing.Large)), node.variables());
        // set takes typed values and matches names ignoring case, as "Spacing" shows.
        node.set(template, "modelClass", List.of("e.F"));
        node.set(template, "layout", layout);
        node.set(template, "Spacing", List.of(Spacing.None));
        assertEquals(List.of("e.F", List.of(Layout.Wrap), Spacing.None), List.of(template.modelClass(), template.layout(), template.spacing()));
        // Unlike the fluent setter, set stores a copy of the list, and variables$ hands out that
        // stored list itself.
        assertNotSame(layout, template.layout());
        assertSame(template.layout(), template.variables$().get("layout"));
    }

    @Test
    void badValuesThrow() {
        // Text that names no constant throws IllegalArgumentException, and an empty list throws
        // IndexOutOfBoundsException.
        assertThrows(IllegalArgumentException.class, () -> node.load(template, "layout", List.of("Diagonal")));
        assertThrows(IndexOutOfBoundsException.class, () -> node.load(template, "modelClass", List.of()));
        // set does no conversion, so text given for an enum throws ClassCastException and spacing
        // stays null.
        assertThrows(ClassCastException.class, () -> node.set(template, "spacing", List.of("Large")));
        assertNull(template.spacing());
    }

    private List<Layer> aspects() throws Exception {
        final List<Layer> layers = new ArrayList<>();
        for (String aspect : ASPECTS) {
            final Method is = Template.class.getMethod("is" + aspect), as = Template.class.getMethod("as" + aspect);
            // Asked twice to show that the is query does not add the aspect.
            assertEquals(false, is.invoke(template), aspect);
            assertEquals(false, is.invoke(template), aspect);
            final Layer layer = (Layer) as.invoke(template);
            // Repeated as calls return the same view, and only then does is report true.
            assertSame(layer, as.invoke(template), aspect);
            assertEquals(true, is.invoke(template), aspect);
            layers.add(layer);
        }
        return layers;
    }

    /**
     * Picks a public method by name and argument count, using the first parameter's type to
     * separate overloads such as create() and create(String). Overloads that agree on count and
     * first parameter type can't be told apart, so whichever getMethods yields first is used.
     */
    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods())
            if (method.getName().equals(name) && method.getParameterCount() == args.length
                    && (args.length == 0 || method.getParameterTypes()[0].isInstance(args[0]))) return method.invoke(target, args);
        throw new NoSuchMethodException(name);
    }

    @Test
    void aspectsAreAddedOnceAndWorkThroughTheTemplate() throws Exception {
        // The block is made before the aspects, so every aspect view must see it.
        final Block block = template.create().block();
        for (Layer aspect : aspects()) {
            final List<Layout> layout = List.of(Layout.Centered);
            // Each aspect's setters return the aspect itself yet write through to the template, as
            // the next check shows.
            assertSame(aspect, call(call(call(aspect, "modelClass", aspect.getClass().getName()), "layout", layout), "spacing", Spacing.Medium));
            assertEquals(List.of(aspect.getClass().getName(), layout, Spacing.Medium), List.of(template.modelClass(), template.layout(), template.spacing()));
            assertEquals(List.of(template.modelClass(), layout, Spacing.Medium), List.of(call(aspect, "modelClass"), call(aspect, "layout"), call(aspect, "spacing")));
            assertEquals(List.of(block), call(aspect, "componentList"));
            assertEquals(List.of(block), call(aspect, "blockList"));
            assertSame(template, call(aspect, "asTemplate"));
        }
        // After all the setters ran through them, these two views still hold no variables of their
        // own.
        assertEquals(Map.of(), node.as(Template.Absolute.class).variables$());
        assertEquals(Map.of(), node.as(Template.Relative.class).variables$());
    }

    @Test
    void aspectFactoriesMakeChildrenAndClearsDeleteThem() throws Exception {
        for (Layer aspect : aspects()) {
            // A new factory for each aspect, named after the aspect's class, makes one child of
            // each concept.
            final Object create = call(aspect, "create", aspect.getClass().getSimpleName());
            for (String concept : List.of("component", "block", "request", "notification")) call(create, concept);
            assertEquals(List.of(1, 1, 1), List.of(template.blockList().size(), template.requestList().size(), template.notificationList().size()));
            // Only the component and the block count here, because requests and notifications are
            // tracked in their own lists.
            assertEquals(2, template.componentList().size());
            final Object clear = call(aspect, "clear");
            // The clear runs in reverse order. The lambda is typed Predicate<Object> so that
            // call() matches each clear method's first parameter by isInstance.
            for (String concept : List.of("request", "notification", "block", "component")) call(clear, concept, (Predicate<Object>) x -> true);
            assertEquals(List.of(), node.componentList(), aspect.getClass().getName());
        }
    }

    @Test
    void desktopHeaderIsSetListedOnceAndClearedWhenDeleted() {
        final Template.Desktop desktop = template.asDesktop();
        // Creating the header also sets it as the desktop's header.
        final VisualizationComponents.Header header = desktop.create().header();
        assertSame(header, desktop.header());
        assertEquals(List.of(header.core$()), desktop.componentList$());
        assertEquals(List.of(header.core$()), node.componentList());
        // Deleting the header's own node clears desktop.header() and removes it from the
        // template's list.
        header.delete$();
        assertNull(desktop.header());
        assertEquals(List.of(), template.componentList());
    }

    @Test
    void drawerSettingsAreSetLoadedAndReported() {
        final Template.DrawerNavigable drawer = template.asDrawerNavigable();
        // The drawer setters chain and return the drawer.
        assertSame(drawer, drawer.direction(Direction.Right).mode(Mode.Modal).hasMiniVariant(true).underHeader(true));
        assertEquals(List.of(Direction.Right, Mode.Modal, true, true), List.of(drawer.direction(), drawer.mode(), drawer.hasMiniVariant(), drawer.underHeader()));
        // The name matches ignoring case, text becomes Direction and Mode constants, and "false"
        // becomes a boolean.
        node.load(drawer, "Direction", List.of("Left"));
        node.load(drawer, "mode", List.of("Normal"));
        node.load(drawer, "hasMiniVariant", List.of("false"));
        node.load(drawer, "underHeader", List.of("false"));
        // variables$ reports each value under its canonical property name as a one-element list.
        assertEquals(Map.of("direction", List.of(Direction.Left), "mode", List.of(Mode.Normal),
                "hasMiniVariant", List.of(false), "underHeader", List.of(false)), drawer.variables$());
        // set takes already typed values and overwrites the loaded ones.
        node.set(drawer, "direction", List.of(Direction.Bottom));
        node.set(drawer, "mode", List.of(Mode.Modal));
        node.set(drawer, "hasMiniVariant", List.of(true));
        node.set(drawer, "underHeader", List.of(true));
        assertEquals(List.of(Direction.Bottom, Mode.Modal, true, true), List.of(drawer.direction(), drawer.mode(), drawer.hasMiniVariant(), drawer.underHeader()));
    }

    @Test
    void templateAndAspectsShareOneKonosGraph() throws Exception {
        // graph.as(KonosGraph.class) returns the same instance each time, and the template and
        // every aspect hand back that instance.
        assertSame(graph.as(KonosGraph.class), template.graph());
        for (Layer aspect : aspects()) assertSame(template.graph(), call(aspect, "graph"));
    }
}
