/*
 * Models a UI template as a node-backed Component whose own three variables (modelClass, layout,
 * spacing) and child components live in fields. The framework fills those fields through load$,
 * set$ and addNode$/removeNode$, and reads them back through variables$ and componentList$. The
 * nested Create builder makes child nodes of many concept types under the template's node, setting
 * required variables right after each node exists, and Clear deletes children that match a filter.
 * Six nested aspect layers (Desktop, DrawerNavigable, Responsible, Persistent, Absolute, Relative)
 * forward the template accessors to the Template passed to their sync$, so those forwarders work
 * only after sync$ has run with a Template. The as*() methods fetch an aspect or attach it.
 */
package io.mitenix.konos.model;

import io.mitenix.konos.model.rules.Layout;
import io.mitenix.konos.model.rules.Spacing;
import io.mitenix.magritte.framework.Layer;
import io.mitenix.magritte.framework.Node;
import io.mitenix.magritte.framework.loaders.BooleanLoader;
import io.mitenix.magritte.framework.loaders.StringLoader;
import io.mitenix.magritte.framework.loaders.WordLoader;
import io.mitenix.magritte.framework.tags.Terminal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Also a Terminal. Framework updates and direct setter calls write to the same fields: values
 * arrive through load$ and set$, child nodes through addNode$. The getters and variables$ read
 * those same fields back.
 */
public class Template extends Component implements Terminal {
    /**
     * Single string taken from the first loaded or set value. It stays null until load$, set$ or
     * modelClass(String) assigns it.
     */
    protected String modelClass;
    /**
     * Starts as an empty list rather than null, so layout() and variables$ can hand it out before
     * anything is loaded. load$ replaces the whole list with the converted values, and set$
     * replaces it with a copy of its input.
     */
    protected java.util.List<Layout> layout = new ArrayList<>();
    /**
     * One Spacing value, taken from the first element loaded or set. It stays null until assigned.
     */
    protected Spacing spacing;
    /**
     * Child components of this template, kept in insertion order by addNode$ and removeNode$.
     * componentList() exposes it read-only, while component(int) and Clear read it directly.
     */
    protected java.util.List<Component> componentList = new ArrayList<>();
    protected Desktop _desktop;
    protected DrawerNavigable _drawerNavigable;
    protected Responsible _responsible;
    protected Persistent _persistent;
    protected Absolute _absolute;
    protected Relative _relative;

    /**
     * The node goes straight to Component. Fields keep their defaults (null, or an empty list)
     * until the framework calls load$ or set$.
     */
    public Template(Node node) {
        super(node);
    }

    public String modelClass() {
        return this.modelClass;
    }

    /**
     * Returns the live list object, not a copy, so changes made to the result act on the template.
     */
    public java.util.List<Layout> layout() {
        return this.layout;
    }

    public Spacing spacing() {
        return this.spacing;
    }

    /**
     * Fluent setter that assigns the field and returns this for chaining. It does not pass through
     * set$, so super.set$ is not invoked for this change.
     */
    public Template modelClass(String value) {
        this.modelClass = value;
        return this;
    }

    /**
     * Stores the caller's list object as given, so later changes the caller makes to it show up in
     * layout() and variables$. set$, by contrast, copies its input. A null argument leaves layout
     * null, which variables$ then puts into its map as null.
     */
    public Template layout(java.util.List<Layout> values) {
        this.layout = values;
        return this;
    }

    public Template spacing(Spacing value) {
        this.spacing = value;
        return this;
    }

    /**
     * Read-only view over the live list. Components added or removed later through addNode$ and
     * removeNode$ are visible through it, but calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public java.util.List<Component> componentList() {
        return Collections.unmodifiableList(componentList);
    }

    /**
     * Indexes the backing list directly, so an index outside 0 to size-1 throws
     * IndexOutOfBoundsException. For example, with three components component(2) returns the last
     * one and component(3) throws.
     */
    public Component component(int index) {
        return this.componentList.get(index);
    }

    /**
     * Returns a new list of the matching components in stored order. The result is empty when
     * nothing matches, and changing it does not touch the template.
     */
    public java.util.List<Component> componentList(Predicate<Component> predicate) {
        return componentList().stream().filter(predicate).collect(Collectors.toList());
    }

    /**
     * Returns the first match in stored order, or null when no component matches, including when
     * the template has no components at all.
     */
    public Component component(Predicate<Component> predicate) {
        return componentList().stream().filter(predicate).findFirst().orElse(null);
    }

    /**
     * When the first lookup yields null, the Relative aspect is added to this node through
     * core$().addAspect and that new aspect is returned. Calling this on a template without the
     * aspect therefore changes the node. isRelative() calls only core$().is and never calls
     * addAspect.
     */
    public Relative asRelative() {
        Relative as = a$(Relative.class);
        return as != null ? as : this.core$().addAspect(Relative.class);
    }

    public boolean isRelative() {
        return this.core$().is(Relative.class);
    }

    /**
     * Same fetch-or-add pattern as asRelative, for the Persistent aspect. The node gains the
     * aspect if the lookup yields null.
     */
    public Persistent asPersistent() {
        Persistent as = a$(Persistent.class);
        return as != null ? as : this.core$().addAspect(Persistent.class);
    }

    public boolean isPersistent() {
        return this.core$().is(Persistent.class);
    }

    /**
     * Same fetch-or-add pattern for Desktop. Once added, the aspect's forwarders read this
     * template's fields, provided its sync$ received this Template.
     */
    public Desktop asDesktop() {
        Desktop as = a$(Desktop.class);
        return as != null ? as : this.core$().addAspect(Desktop.class);
    }

    public boolean isDesktop() {
        return this.core$().is(Desktop.class);
    }

    /**
     * Same fetch-or-add pattern for DrawerNavigable. A newly added aspect starts with direction
     * and mode null and both booleans false, until load$ or set$ assigns them.
     */
    public DrawerNavigable asDrawerNavigable() {
        DrawerNavigable as = a$(DrawerNavigable.class);
        return as != null ? as : this.core$().addAspect(DrawerNavigable.class);
    }

    public boolean isDrawerNavigable() {
        return this.core$().is(DrawerNavigable.class);
    }

    /**
     * Same fetch-or-add pattern for the nested Absolute aspect, which extends the top-level
     * io.mitenix.konos.model.Absolute.
     */
    public Absolute asAbsolute() {
        Absolute as = a$(Absolute.class);
        return as != null ? as : this.core$().addAspect(Absolute.class);
    }

    public boolean isAbsolute() {
        return this.core$().is(Absolute.class);
    }

    /**
     * Same fetch-or-add pattern for Responsible, an aspect with no variables of its own.
     */
    public Responsible asResponsible() {
        Responsible as = a$(Responsible.class);
        return as != null ? as : this.core$().addAspect(Responsible.class);
    }

    public boolean isResponsible() {
        return this.core$().is(Responsible.class);
    }

    /**
     * Lists this template's child nodes: the parent's list first, then the core node of each
     * stored component. The LinkedHashSet drops a node that appears in both places and keeps
     * first-seen order. For example, super giving [A, B] and componentList holding B then C yields
     * [A, B, C].
     */
    protected java.util.List<Node> componentList$() {
        final Set<Node> components = new LinkedHashSet<>(super.componentList$());
        // Iterates a copy of the field, so the loop runs over a fixed snapshot even if the live
        // list changes while it runs.
        new ArrayList<>(this.componentList).forEach(c -> components.add(c.core$()));
        // Returned as a fresh ArrayList, so callers get indexed access and can modify the result
        // without affecting the set or the fields.
        return new ArrayList<>(components);
    }

    /**
     * Builds the name-to-values map on top of the parent's entries; a key already set by the
     * parent is overwritten here. Each variable maps to a list, and single-valued ones are wrapped
     * in a one-element ArrayList. A null modelClass therefore appears as [null], one element,
     * rather than as a missing key. load$ and set$ match the same three keys.
     */
    protected java.util.Map<String, java.util.List<?>> variables$() {
        final java.util.Map<String, java.util.List<?>> map = new LinkedHashMap<>(super.variables$());
        map.put("modelClass", new ArrayList<>(Collections.singletonList(this.modelClass)));
        // The field itself goes into the map, not a copy, so changes made to this entry's list act
        // on the template's layout.
        map.put("layout", this.layout);
        map.put("spacing", new ArrayList<>(Collections.singletonList(this.spacing)));
        return map;
    }

    /**
     * Keeps componentList in step with the node graph. The parent handles the node first; then a
     * node of the Component concept is viewed as a Component and appended. Nodes of any other
     * concept reach only the parent.
     */
    protected void addNode$(Node node) {
        super.addNode$(node);
        // The concept test uses the plain name "Component", unlike the nested-class form with a
        // dollar sign used for the header in Desktop.
        if (node.is("Component")) this.componentList.add(node.as(Component.class));
    }

    /**
     * Mirror of addNode$, also running the parent first. List.remove drops only the first equal
     * entry, so a component appended twice leaves one copy behind after a single removal.
     */
    protected void removeNode$(Node node) {
        super.removeNode$(node);
        if (node.is("Component")) this.componentList.remove(node.as(Component.class));
    }

    /**
     * Applies values read from the model source. The parent loads first; then the name is matched
     * case-insensitively, so "LAYOUT" and "layout" both take the layout branch. modelClass and
     * spacing keep only the first converted value, while layout keeps the whole converted list in
     * order. Names matching none of the three are left to the parent.
     */
    protected void load$(final String name, final java.util.List<?> values) {
        super.load$(name, values);
        // StringLoader and WordLoader turn raw values into typed ones, each given this template,
        // and WordLoader also receives the target class, Layout or Spacing. The chained get(0)
        // takes the first converted element.
        if (name.equalsIgnoreCase("modelClass")) this.modelClass = StringLoader.load(values, this).get(0);
        else if (name.equalsIgnoreCase("layout")) this.layout = WordLoader.load(values, Layout.class, this);
        else if (name.equalsIgnoreCase("spacing")) this.spacing = WordLoader.load(values, Spacing.class, this).get(0);
    }

    /**
     * Runtime counterpart of load$ for values that are already typed, so they are cast rather than
     * converted and a wrong element type fails with ClassCastException. An empty list makes
     * values.get(0) throw IndexOutOfBoundsException for modelClass and spacing. The parent runs
     * first, as in load$.
     */
    protected void set$(String name, java.util.List<?> values) {
        super.set$(name, values);
        // layout is copied into a new ArrayList, so the caller can reuse or change its list
        // afterwards without altering the template. The cast to List<Layout> is unchecked, so a
        // wrong element type surfaces only when an element is read as a Layout.
        if (name.equalsIgnoreCase("modelClass")) this.modelClass = (String) values.get(0);
        else if (name.equalsIgnoreCase("layout")) this.layout = new ArrayList<>((java.util.List<Layout>) values);
        else if (name.equalsIgnoreCase("spacing")) this.spacing = (Spacing) values.get(0);
    }

    /**
     * Builder whose factories pass a null name to createNode for every node they make.
     */
    public Template.Create create() {
        return new Template.Create(null);
    }

    /**
     * Builder whose factories pass the given name to createNode. One builder can make several
     * children, and each one receives the same name.
     */
    public Template.Create create(String name) {
        return new Template.Create(name);
    }

    /**
     * Factory for child nodes of this template. Each method looks up the concept for its class in
     * the template's graph, creates a node under the template's core node with the builder's name,
     * and views the node as that class. Methods with parameters then store each argument on the
     * new node through core$().set: single values wrapped in a one-element list, list parameters
     * passed unwrapped.
     */
    public class Create
            extends Component.Create {

        /**
         * The name goes to Component.Create, and every factory below reads it back as this.name.
         */
        public Create(String name) {
            super(name);
        }

        /**
         * Creates a plain Component child. No variables are set, so the new node keeps whatever
         * defaults its concept gives it.
         */
        public Component component() {
            // Created under Template.this.core$(), the outer template's node, which is why an
            // inner (non-static) class is used: each builder is bound to one template.
            final Component newElement = Template.this.core$().graph().concept(Component.class).createNode(this.name, Template.this.core$()).as(Component.class);
            return newElement;
        }

        public OtherComponents.User user() {
            final OtherComponents.User newElement = Template.this.core$().graph().concept(OtherComponents.User.class).createNode(this.name, Template.this.core$()).as(OtherComponents.User.class);
            return newElement;
        }

        /**
         * The icon is stored under the key "icon" as a one-element list, the same
         * one-value-per-list shape that set$ methods expect. For example, materialIcon("home")
         * stores ["home"].
         */
        public OtherComponents.MaterialIcon materialIcon(String icon) {
            final OtherComponents.MaterialIcon newElement = Template.this.core$().graph().concept(OtherComponents.MaterialIcon.class).createNode(this.name, Template.this.core$()).as(OtherComponents.MaterialIcon.class);
            newElement.core$().set(newElement, "icon", Collections.singletonList(icon));
            return newElement;
        }

        public OtherComponents.HtmlViewer htmlViewer() {
            final OtherComponents.HtmlViewer newElement = Template.this.core$().graph().concept(OtherComponents.HtmlViewer.class).createNode(this.name, Template.this.core$()).as(OtherComponents.HtmlViewer.class);
            return newElement;
        }

        public CatalogComponents.List list() {
            final CatalogComponents.List newElement = Template.this.core$().graph().concept(CatalogComponents.List.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.List.class);
            return newElement;
        }

        /**
         * title is stored as a one-element list under "title". The switch, link, dialog,
         * decisionDialog, avatarIconButton, toggle and button factories below do the same with
         * their single title argument.
         */
        public OtherComponents.CollectionDialog collectionDialog(String title) {
            final OtherComponents.CollectionDialog newElement = Template.this.core$().graph().concept(OtherComponents.CollectionDialog.class).createNode(this.name, Template.this.core$()).as(OtherComponents.CollectionDialog.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            return newElement;
        }

        /**
         * Named switch$ because switch is a Java keyword and cannot be used as a method name. The
         * variable key is still "title".
         */
        public InteractionComponents.Switch switch$(String title) {
            final InteractionComponents.Switch newElement = Template.this.core$().graph().concept(InteractionComponents.Switch.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.Switch.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            return newElement;
        }

        public VisualizationComponents.Slider slider() {
            final VisualizationComponents.Slider newElement = Template.this.core$().graph().concept(VisualizationComponents.Slider.class).createNode(this.name, Template.this.core$()).as(VisualizationComponents.Slider.class);
            return newElement;
        }

        /**
         * The Display object itself is stored as the single value of "display", not a name or copy
         * of it.
         */
        public OtherComponents.DisplayStamp displayStamp(Display display) {
            final OtherComponents.DisplayStamp newElement = Template.this.core$().graph().concept(OtherComponents.DisplayStamp.class).createNode(this.name, Template.this.core$()).as(OtherComponents.DisplayStamp.class);
            newElement.core$().set(newElement, "display", Collections.singletonList(display));
            return newElement;
        }

        public InteractionComponents.Link link(String title) {
            final InteractionComponents.Link newElement = Template.this.core$().graph().concept(InteractionComponents.Link.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.Link.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            return newElement;
        }

        public VisualizationComponents.AppDirectory appDirectory() {
            final VisualizationComponents.AppDirectory newElement = Template.this.core$().graph().concept(VisualizationComponents.AppDirectory.class).createNode(this.name, Template.this.core$()).as(VisualizationComponents.AppDirectory.class);
            return newElement;
        }

        public OtherComponents.Dialog dialog(String title) {
            final OtherComponents.Dialog newElement = Template.this.core$().graph().concept(OtherComponents.Dialog.class).createNode(this.name, Template.this.core$()).as(OtherComponents.Dialog.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            return newElement;
        }

        public VisualizationComponents.Header header() {
            final VisualizationComponents.Header newElement = Template.this.core$().graph().concept(VisualizationComponents.Header.class).createNode(this.name, Template.this.core$()).as(VisualizationComponents.Header.class);
            return newElement;
        }

        public OtherComponents.DecisionDialog decisionDialog(String title) {
            final OtherComponents.DecisionDialog newElement = Template.this.core$().graph().concept(OtherComponents.DecisionDialog.class).createNode(this.name, Template.this.core$()).as(OtherComponents.DecisionDialog.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            return newElement;
        }

        public InteractionComponents.AvatarIconButton avatarIconButton(String title) {
            final InteractionComponents.AvatarIconButton newElement = Template.this.core$().graph().concept(InteractionComponents.AvatarIconButton.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.AvatarIconButton.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            return newElement;
        }

        public HelperComponents.HelperComponent helperComponent() {
            final HelperComponents.HelperComponent newElement = Template.this.core$().graph().concept(HelperComponents.HelperComponent.class).createNode(this.name, Template.this.core$()).as(HelperComponents.HelperComponent.class);
            return newElement;
        }

        /**
         * Sets two variables in order, owner then template, each wrapped as a one-element list.
         * The template argument here is a String, unlike templateStamp, which takes a Template
         * object.
         */
        public OtherComponents.OwnerTemplateStamp ownerTemplateStamp(Service.UI.Use owner, String template) {
            final OtherComponents.OwnerTemplateStamp newElement = Template.this.core$().graph().concept(OtherComponents.OwnerTemplateStamp.class).createNode(this.name, Template.this.core$()).as(OtherComponents.OwnerTemplateStamp.class);
            newElement.core$().set(newElement, "owner", Collections.singletonList(owner));
            newElement.core$().set(newElement, "template", Collections.singletonList(template));
            return newElement;
        }

        public OtherComponents.TemplateStamp templateStamp(Template template) {
            final OtherComponents.TemplateStamp newElement = Template.this.core$().graph().concept(OtherComponents.TemplateStamp.class).createNode(this.name, Template.this.core$()).as(OtherComponents.TemplateStamp.class);
            newElement.core$().set(newElement, "template", Collections.singletonList(template));
            return newElement;
        }

        /**
         * Sets proxy then from, each as a one-element list. The parameter order (proxy first)
         * matches the set calls.
         */
        public OtherComponents.ProxyStamp proxyStamp(String proxy, Service.UI.Use from) {
            final OtherComponents.ProxyStamp newElement = Template.this.core$().graph().concept(OtherComponents.ProxyStamp.class).createNode(this.name, Template.this.core$()).as(OtherComponents.ProxyStamp.class);
            newElement.core$().set(newElement, "proxy", Collections.singletonList(proxy));
            newElement.core$().set(newElement, "from", Collections.singletonList(from));
            return newElement;
        }

        /**
         * The groupings list is a multi-valued variable and is passed to set unwrapped, so its
         * elements become the variable's values in their list order.
         */
        public CatalogComponents.GroupingToolbar groupingToolbar(java.util.List<CatalogComponents.Grouping> groupings) {
            final CatalogComponents.GroupingToolbar newElement = Template.this.core$().graph().concept(CatalogComponents.GroupingToolbar.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.GroupingToolbar.class);
            newElement.core$().set(newElement, "groupings", groupings);
            return newElement;
        }

        public OtherComponents.Card card() {
            final OtherComponents.Card newElement = Template.this.core$().graph().concept(OtherComponents.Card.class).createNode(this.name, Template.this.core$()).as(OtherComponents.Card.class);
            return newElement;
        }

        public VisualizationComponents.KPI kPI() {
            final VisualizationComponents.KPI newElement = Template.this.core$().graph().concept(VisualizationComponents.KPI.class).createNode(this.name, Template.this.core$()).as(VisualizationComponents.KPI.class);
            return newElement;
        }

        /**
         * Builds a grid column directly under the template rather than under a grid, then sets
         * label and type, each wrapped as a single value.
         */
        public CatalogComponents.Grid.Column column(String label, CatalogComponents.Grid.Column.Type type) {
            final CatalogComponents.Grid.Column newElement = Template.this.core$().graph().concept(CatalogComponents.Grid.Column.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.Grid.Column.class);
            newElement.core$().set(newElement, "label", Collections.singletonList(label));
            newElement.core$().set(newElement, "type", Collections.singletonList(type));
            return newElement;
        }

        public InteractionComponents.Toggle toggle(String title) {
            final InteractionComponents.Toggle newElement = Template.this.core$().graph().concept(InteractionComponents.Toggle.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.Toggle.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            return newElement;
        }

        /**
         * options is passed as a list, while title, defaultOption and icon are each wrapped; the
         * four set calls run in that order. Nothing here checks that defaultOption is one of the
         * options.
         */
        public InteractionComponents.IconSplitButton iconSplitButton(String title, java.util.List<String> options, String defaultOption, String icon) {
            final InteractionComponents.IconSplitButton newElement = Template.this.core$().graph().concept(InteractionComponents.IconSplitButton.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.IconSplitButton.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            newElement.core$().set(newElement, "options", options);
            newElement.core$().set(newElement, "defaultOption", Collections.singletonList(defaultOption));
            newElement.core$().set(newElement, "icon", Collections.singletonList(icon));
            return newElement;
        }

        /**
         * Same as iconSplitButton but without the icon variable, so three set calls are made.
         */
        public InteractionComponents.SplitButton splitButton(String title, java.util.List<String> options, String defaultOption) {
            final InteractionComponents.SplitButton newElement = Template.this.core$().graph().concept(InteractionComponents.SplitButton.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.SplitButton.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            newElement.core$().set(newElement, "options", options);
            newElement.core$().set(newElement, "defaultOption", Collections.singletonList(defaultOption));
            return newElement;
        }

        public InteractionComponents.IconToggle iconToggle(String title, String icon) {
            final InteractionComponents.IconToggle newElement = Template.this.core$().graph().concept(InteractionComponents.IconToggle.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.IconToggle.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            newElement.core$().set(newElement, "icon", Collections.singletonList(icon));
            return newElement;
        }

        public CatalogComponents.Map map() {
            final CatalogComponents.Map newElement = Template.this.core$().graph().concept(CatalogComponents.Map.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.Map.class);
            return newElement;
        }

        public InteractionComponents.Toolbar toolbar() {
            final InteractionComponents.Toolbar newElement = Template.this.core$().graph().concept(InteractionComponents.Toolbar.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.Toolbar.class);
            return newElement;
        }

        /**
         * collections is multi-valued and passed unwrapped. searchBox, sorting, grouping and
         * temporalSlider all take collections this way.
         */
        public CatalogComponents.SearchBox searchBox(java.util.List<CatalogComponents.Collection> collections) {
            final CatalogComponents.SearchBox newElement = Template.this.core$().graph().concept(CatalogComponents.SearchBox.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.SearchBox.class);
            newElement.core$().set(newElement, "collections", collections);
            return newElement;
        }

        public InteractionComponents.MaterialIconButton materialIconButton(String title, String icon) {
            final InteractionComponents.MaterialIconButton newElement = Template.this.core$().graph().concept(InteractionComponents.MaterialIconButton.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.MaterialIconButton.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            newElement.core$().set(newElement, "icon", Collections.singletonList(icon));
            return newElement;
        }

        public OtherComponents.MicroSite microSite(String site) {
            final OtherComponents.MicroSite newElement = Template.this.core$().graph().concept(OtherComponents.MicroSite.class).createNode(this.name, Template.this.core$()).as(OtherComponents.MicroSite.class);
            newElement.core$().set(newElement, "site", Collections.singletonList(site));
            return newElement;
        }

        public VisualizationComponents.Dashboard dashboard() {
            final VisualizationComponents.Dashboard newElement = Template.this.core$().graph().concept(VisualizationComponents.Dashboard.class).createNode(this.name, Template.this.core$()).as(VisualizationComponents.Dashboard.class);
            return newElement;
        }

        public DataComponents.File file() {
            final DataComponents.File newElement = Template.this.core$().graph().concept(DataComponents.File.class).createNode(this.name, Template.this.core$()).as(DataComponents.File.class);
            return newElement;
        }

        public OtherComponents.Selector selector() {
            final OtherComponents.Selector newElement = Template.this.core$().graph().concept(OtherComponents.Selector.class).createNode(this.name, Template.this.core$()).as(OtherComponents.Selector.class);
            return newElement;
        }

        public VisualizationComponents.Stepper stepper() {
            final VisualizationComponents.Stepper newElement = Template.this.core$().graph().concept(VisualizationComponents.Stepper.class).createNode(this.name, Template.this.core$()).as(VisualizationComponents.Stepper.class);
            return newElement;
        }

        public OtherComponents.Progress progress() {
            final OtherComponents.Progress newElement = Template.this.core$().graph().concept(OtherComponents.Progress.class).createNode(this.name, Template.this.core$()).as(OtherComponents.Progress.class);
            return newElement;
        }

        public CatalogComponents.Table table() {
            final CatalogComponents.Table newElement = Template.this.core$().graph().concept(CatalogComponents.Table.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.Table.class);
            return newElement;
        }

        public VisualizationComponents.Spinner spinner() {
            final VisualizationComponents.Spinner newElement = Template.this.core$().graph().concept(VisualizationComponents.Spinner.class).createNode(this.name, Template.this.core$()).as(VisualizationComponents.Spinner.class);
            return newElement;
        }

        public Block block() {
            final Block newElement = Template.this.core$().graph().concept(Block.class).createNode(this.name, Template.this.core$()).as(Block.class);
            return newElement;
        }

        public VisualizationComponents.Stepper.Step step() {
            final VisualizationComponents.Stepper.Step newElement = Template.this.core$().graph().concept(VisualizationComponents.Stepper.Step.class).createNode(this.name, Template.this.core$()).as(VisualizationComponents.Stepper.Step.class);
            return newElement;
        }

        public DataComponents.Number number() {
            final DataComponents.Number newElement = Template.this.core$().graph().concept(DataComponents.Number.class).createNode(this.name, Template.this.core$()).as(DataComponents.Number.class);
            return newElement;
        }

        /**
         * input and query are each wrapped in a one-element list; a null query is wrapped as
         * [null], still one element.
         */
        public VisualizationComponents.Chart chart(Dataframe input, String query) {
            final VisualizationComponents.Chart newElement = Template.this.core$().graph().concept(VisualizationComponents.Chart.class).createNode(this.name, Template.this.core$()).as(VisualizationComponents.Chart.class);
            newElement.core$().set(newElement, "input", Collections.singletonList(input));
            newElement.core$().set(newElement, "query", Collections.singletonList(query));
            return newElement;
        }

        public OtherComponents.Divider divider() {
            final OtherComponents.Divider newElement = Template.this.core$().graph().concept(OtherComponents.Divider.class).createNode(this.name, Template.this.core$()).as(OtherComponents.Divider.class);
            return newElement;
        }

        public OtherComponents.Snackbar snackbar() {
            final OtherComponents.Snackbar newElement = Template.this.core$().graph().concept(OtherComponents.Snackbar.class).createNode(this.name, Template.this.core$()).as(OtherComponents.Snackbar.class);
            return newElement;
        }

        public OtherComponents.Icon icon(String icon) {
            final OtherComponents.Icon newElement = Template.this.core$().graph().concept(OtherComponents.Icon.class).createNode(this.name, Template.this.core$()).as(OtherComponents.Icon.class);
            newElement.core$().set(newElement, "icon", Collections.singletonList(icon));
            return newElement;
        }

        public DataComponents.Text text() {
            final DataComponents.Text newElement = Template.this.core$().graph().concept(DataComponents.Text.class).createNode(this.name, Template.this.core$()).as(DataComponents.Text.class);
            return newElement;
        }

        public InteractionComponents.Button button(String title) {
            final InteractionComponents.Button newElement = Template.this.core$().graph().concept(InteractionComponents.Button.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.Button.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            return newElement;
        }

        public CatalogComponents.Moldable.Mold.Heading heading() {
            final CatalogComponents.Moldable.Mold.Heading newElement = Template.this.core$().graph().concept(CatalogComponents.Moldable.Mold.Heading.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.Moldable.Mold.Heading.class);
            return newElement;
        }

        public CatalogComponents.Sorting sorting(java.util.List<CatalogComponents.Collection> collections) {
            final CatalogComponents.Sorting newElement = Template.this.core$().graph().concept(CatalogComponents.Sorting.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.Sorting.class);
            newElement.core$().set(newElement, "collections", collections);
            return newElement;
        }

        /**
         * Both collections and scales are multi-valued and passed through unwrapped, collections
         * set first.
         */
        public VisualizationComponents.TemporalSlider temporalSlider(java.util.List<CatalogComponents.Collection> collections, java.util.List<VisualizationComponents.TemporalSlider.Scales> scales) {
            final VisualizationComponents.TemporalSlider newElement = Template.this.core$().graph().concept(VisualizationComponents.TemporalSlider.class).createNode(this.name, Template.this.core$()).as(VisualizationComponents.TemporalSlider.class);
            newElement.core$().set(newElement, "collections", collections);
            newElement.core$().set(newElement, "scales", scales);
            return newElement;
        }

        public CatalogComponents.Grid grid() {
            final CatalogComponents.Grid newElement = Template.this.core$().graph().concept(CatalogComponents.Grid.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.Grid.class);
            return newElement;
        }

        public OtherComponents.Tooltip tooltip() {
            final OtherComponents.Tooltip newElement = Template.this.core$().graph().concept(OtherComponents.Tooltip.class).createNode(this.name, Template.this.core$()).as(OtherComponents.Tooltip.class);
            return newElement;
        }

        /**
         * items is passed unwrapped as the row's list of Mold items. An empty list is passed along
         * as is.
         */
        public HelperComponents.Row row(java.util.List<CatalogComponents.Moldable.Mold.Item> items) {
            final HelperComponents.Row newElement = Template.this.core$().graph().concept(HelperComponents.Row.class).createNode(this.name, Template.this.core$()).as(HelperComponents.Row.class);
            newElement.core$().set(newElement, "items", items);
            return newElement;
        }

        public DataComponents.Location location() {
            final DataComponents.Location newElement = Template.this.core$().graph().concept(DataComponents.Location.class).createNode(this.name, Template.this.core$()).as(DataComponents.Location.class);
            return newElement;
        }

        public InteractionComponents.MaterialIconSplitButton materialIconSplitButton(String title, java.util.List<String> options, String defaultOption, String icon) {
            final InteractionComponents.MaterialIconSplitButton newElement = Template.this.core$().graph().concept(InteractionComponents.MaterialIconSplitButton.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.MaterialIconSplitButton.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            newElement.core$().set(newElement, "options", options);
            newElement.core$().set(newElement, "defaultOption", Collections.singletonList(defaultOption));
            newElement.core$().set(newElement, "icon", Collections.singletonList(icon));
            return newElement;
        }

        public CatalogComponents.Grouping grouping(java.util.List<CatalogComponents.Collection> collections) {
            final CatalogComponents.Grouping newElement = Template.this.core$().graph().concept(CatalogComponents.Grouping.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.Grouping.class);
            newElement.core$().set(newElement, "collections", collections);
            return newElement;
        }

        public InteractionComponents.MaterialIconToggle materialIconToggle(String title, String icon) {
            final InteractionComponents.MaterialIconToggle newElement = Template.this.core$().graph().concept(InteractionComponents.MaterialIconToggle.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.MaterialIconToggle.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            newElement.core$().set(newElement, "icon", Collections.singletonList(icon));
            return newElement;
        }

        public CatalogComponents.DynamicTable dynamicTable() {
            final CatalogComponents.DynamicTable newElement = Template.this.core$().graph().concept(CatalogComponents.DynamicTable.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.DynamicTable.class);
            return newElement;
        }

        public InteractionComponents.IconButton iconButton(String title, String icon) {
            final InteractionComponents.IconButton newElement = Template.this.core$().graph().concept(InteractionComponents.IconButton.class).createNode(this.name, Template.this.core$()).as(InteractionComponents.IconButton.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            newElement.core$().set(newElement, "icon", Collections.singletonList(icon));
            return newElement;
        }

        public CatalogComponents.Magazine magazine() {
            final CatalogComponents.Magazine newElement = Template.this.core$().graph().concept(CatalogComponents.Magazine.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.Magazine.class);
            return newElement;
        }

        public OtherComponents.Frame frame(String url) {
            final OtherComponents.Frame newElement = Template.this.core$().graph().concept(OtherComponents.Frame.class).createNode(this.name, Template.this.core$()).as(OtherComponents.Frame.class);
            newElement.core$().set(newElement, "url", Collections.singletonList(url));
            return newElement;
        }

        public DataComponents.Image image() {
            final DataComponents.Image newElement = Template.this.core$().graph().concept(DataComponents.Image.class).createNode(this.name, Template.this.core$()).as(DataComponents.Image.class);
            return newElement;
        }

        /**
         * height is an int, autoboxed to Integer inside the one-element list. For example,
         * item(48) stores [48] under "height".
         */
        public CatalogComponents.Moldable.Mold.Item item(int height) {
            final CatalogComponents.Moldable.Mold.Item newElement = Template.this.core$().graph().concept(CatalogComponents.Moldable.Mold.Item.class).createNode(this.name, Template.this.core$()).as(CatalogComponents.Moldable.Mold.Item.class);
            newElement.core$().set(newElement, "height", Collections.singletonList(height));
            return newElement;
        }

        public OtherComponents.Chip chip() {
            final OtherComponents.Chip newElement = Template.this.core$().graph().concept(OtherComponents.Chip.class).createNode(this.name, Template.this.core$()).as(OtherComponents.Chip.class);
            return newElement;
        }

        public DataComponents.Date date() {
            final DataComponents.Date newElement = Template.this.core$().graph().concept(DataComponents.Date.class).createNode(this.name, Template.this.core$()).as(DataComponents.Date.class);
            return newElement;
        }

        /**
         * Sets title then message, each as a one-element list.
         */
        public OtherComponents.AlertDialog alertDialog(String title, String message) {
            final OtherComponents.AlertDialog newElement = Template.this.core$().graph().concept(OtherComponents.AlertDialog.class).createNode(this.name, Template.this.core$()).as(OtherComponents.AlertDialog.class);
            newElement.core$().set(newElement, "title", Collections.singletonList(title));
            newElement.core$().set(newElement, "message", Collections.singletonList(message));
            return newElement;
        }

        /**
         * A Template can be made as a child of another template through this factory. The child
         * gets its own fields and its own componentList.
         */
        public Template template() {
            final Template newElement = Template.this.core$().graph().concept(Template.class).createNode(this.name, Template.this.core$()).as(Template.class);
            return newElement;
        }
    }

    /**
     * Each call returns a new Clear bound to this template.
     */
    public Template.Clear clear() {
        return new Template.Clear();
    }

    /**
     * Deletes children of this template that match a predicate. It adds component deletion to
     * whatever Component.Clear provides.
     */
    public class Clear
            extends Component.Clear {

        public Clear() {
            super();
        }

        /**
         * Filters a copy of componentList() and calls delete$ on each match. Copying first keeps
         * the stream off the live list while deletions may be shrinking it. A filter that accepts
         * everything deletes every component, and an empty template does nothing.
         */
        public void component(Predicate<Component> filter) {
            new ArrayList<>(Template.this.componentList()).stream().filter(filter).forEach(Layer::delete$);
        }
    }

    /**
     * Aspect layer on the same node as a Template. It tracks one optional header child and
     * forwards the template accessors to the Template received in sync$. Those forwarders throw
     * NullPointerException until sync$ has run with a Template.
     */
    public static class Desktop
            extends Layer implements Terminal {
        /**
         * Set by addNode$ when a header node arrives and cleared by removeNode$. It is null while
         * there is no header.
         */
        protected VisualizationComponents.Header header;
        /**
         * The Template sharing this node, assigned in sync$. Every forwarding method below depends
         * on it.
         */
        protected Template _template;

        public Desktop(Node node) {
            super(node);
        }

        /**
         * Reads through to the Template at call time, so this and the Template's own getter return
         * the same value.
         */
        public String modelClass() {
            return _template.modelClass();
        }

        public java.util.List<Layout> layout() {
            return _template.layout();
        }

        public Spacing spacing() {
            return _template.spacing();
        }

        /**
         * Writes to the Template's field but returns this Desktop, so a chain of calls stays on
         * the aspect.
         */
        public Desktop modelClass(String value) {
            _template.modelClass(value);
            return this;
        }

        public Desktop layout(java.util.List<Layout> values) {
            _template.layout(values);
            return this;
        }

        public Desktop spacing(Spacing value) {
            _template.spacing(value);
            return this;
        }

        /**
         * Returns the tracked header, or null if none has been added or the last one was removed.
         */
        public VisualizationComponents.Header header() {
            return this.header;
        }

        /**
         * Returns the Template's read-only view, so Desktop callers also cannot add or remove
         * through it.
         */
        public java.util.List<Component> componentList() {
            return _template.componentList();
        }

        /**
         * Goes through the Template's read-only view, so an index out of range throws
         * IndexOutOfBoundsException.
         */
        public Component componentList(int index) {
            return _template.componentList().get(index);
        }

        /**
         * blockList, requestList and notificationList come from accessors the Template inherits.
         * The indexed variants follow the same range rule as componentList(int).
         */
        public java.util.List<Block> blockList() {
            return _template.blockList();
        }

        public Block blockList(int index) {
            return _template.blockList().get(index);
        }

        public java.util.List<PassiveView.Request> requestList() {
            return _template.requestList();
        }

        public PassiveView.Request requestList(int index) {
            return _template.requestList().get(index);
        }

        public java.util.List<PassiveView.Notification> notificationList() {
            return _template.notificationList();
        }

        public PassiveView.Notification notificationList(int index) {
            return _template.notificationList().get(index);
        }

        public Template asTemplate() {
            return a$(Template.class);
        }

        /**
         * Adds the header's node after the parent's children. The set drops it if the parent
         * already listed it, and a null header adds nothing.
         */
        protected java.util.List<Node> componentList$() {
            final Set<Node> components = new LinkedHashSet<>(super.componentList$());
            if (this.header != null) components.add(this.header.core$());
            return new ArrayList<>(components);
        }

        /**
         * Returns a new empty map without calling the parent, so Desktop reports no variables. The
         * header is a child node, not a variable.
         */
        protected java.util.Map<String, java.util.List<?>> variables$() {
            return new LinkedHashMap<>();
        }

        /**
         * Tracks the header after the parent handles the node. The concept is matched by its
         * nested-class name with a dollar sign, and a second header replaces the first in the
         * field.
         */
        protected void addNode$(Node node) {
            super.addNode$(node);
            if (node.is("VisualizationComponents$Header")) this.header = node.as(VisualizationComponents.Header.class);
        }

        /**
         * Any header removal clears the field, even when the removed node is not the one currently
         * stored.
         */
        protected void removeNode$(Node node) {
            super.removeNode$(node);
            if (node.is("VisualizationComponents$Header")) this.header = null;
        }

        /**
         * Desktop has no variables, so loading defers entirely to the parent; set$ below does the
         * same.
         */
        protected void load$(final String name, final java.util.List<?> values) {
            super.load$(name, values);
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
        }

        /**
         * The parent syncs first. Only a Template layer is then kept, and layers of other types
         * leave _template unchanged.
         */
        protected void sync$(final Layer layer) {
            super.sync$(layer);
            if (layer instanceof Template) this._template = (Template) layer;
        }

        /**
         * Builder for children of the Desktop aspect; create() passes a null name.
         */
        public Create create() {
            return new Create(null);
        }

        public Create create(String name) {
            return new Create(name);
        }

        /**
         * Standalone builder that holds its own name and creates nodes under the Desktop's core
         * node, without extending a parent builder.
         */
        public class Create {
            protected final String name;

            public Create(String name) {
                this.name = name;
            }

            /**
             * Creates a header node under this aspect's core node. This is the only type the
             * Desktop builder adds beyond the common four.
             */
            public VisualizationComponents.Header header() {
                final VisualizationComponents.Header newElement = Desktop.this.core$().graph().concept(VisualizationComponents.Header.class).createNode(this.name, Desktop.this.core$()).as(VisualizationComponents.Header.class);
                return newElement;
            }

            public Component component() {
                final Component newElement = Desktop.this.core$().graph().concept(Component.class).createNode(this.name, Desktop.this.core$()).as(Component.class);
                return newElement;
            }

            public Block block() {
                final Block newElement = Desktop.this.core$().graph().concept(Block.class).createNode(this.name, Desktop.this.core$()).as(Block.class);
                return newElement;
            }

            public PassiveView.Request request() {
                final PassiveView.Request newElement = Desktop.this.core$().graph().concept(PassiveView.Request.class).createNode(this.name, Desktop.this.core$()).as(PassiveView.Request.class);
                return newElement;
            }

            public PassiveView.Notification notification() {
                final PassiveView.Notification newElement = Desktop.this.core$().graph().concept(PassiveView.Notification.class).createNode(this.name, Desktop.this.core$()).as(PassiveView.Notification.class);
                return newElement;
            }
        }

        /**
         * Returns a new Clear bound to this Desktop.
         */
        public Clear clear() {
            return new Clear();
        }

        /**
         * Deletes matching children of each kind, reading the lists through the forwarded Template
         * accessors.
         */
        public class Clear {
            /**
             * Copies the list before deleting, so the stream runs over a fixed snapshot while
             * items are removed.
             */
            public void component(Predicate<Component> filter) {
                new ArrayList<>(Desktop.this.componentList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void block(Predicate<Block> filter) {
                new ArrayList<>(Desktop.this.blockList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void request(Predicate<PassiveView.Request> filter) {
                new ArrayList<>(Desktop.this.requestList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void notification(Predicate<PassiveView.Notification> filter) {
                new ArrayList<>(Desktop.this.notificationList()).stream().filter(filter).forEach(Layer::delete$);
            }
        }

        /**
         * Views this node's graph as a KonosGraph.
         */
        public KonosGraph graph() {
            return core$().graph().as(KonosGraph.class);
        }
    }

    /**
     * Aspect layer for drawer navigation. Unlike the other aspects it has its own variables:
     * direction, mode, hasMiniVariant and underHeader, loaded, set and reported here. Template
     * accessors forward to the Template given in sync$.
     */
    public static class DrawerNavigable
            extends Layer implements Terminal {
        /**
         * Null until load$ or set$ assigns one of the Direction constants.
         */
        protected Direction direction;
        protected Mode mode;
        /**
         * Primitive booleans default to false before load$ or set$ assigns them, so these two are
         * never null.
         */
        protected boolean hasMiniVariant;
        protected boolean underHeader;
        protected Template _template;

        /**
         * Target class passed to WordLoader in load$ and used as the cast in set$.
         */
        public enum Direction {Left, Right, Top, Bottom}

        /**
         * Target class for the mode variable, converted and cast the same way as Direction.
         */
        public enum Mode {Normal, Modal}

        public DrawerNavigable(Node node) {
            super(node);
        }

        public Direction direction() {
            return this.direction;
        }

        public Mode mode() {
            return this.mode;
        }

        public boolean hasMiniVariant() {
            return this.hasMiniVariant;
        }

        public boolean underHeader() {
            return this.underHeader;
        }

        public String modelClass() {
            return _template.modelClass();
        }

        public java.util.List<Layout> layout() {
            return _template.layout();
        }

        public Spacing spacing() {
            return _template.spacing();
        }

        /**
         * Assigns the field directly and returns this. Like the Template setters, it does not pass
         * through set$.
         */
        public DrawerNavigable direction(Direction value) {
            this.direction = value;
            return this;
        }

        public DrawerNavigable mode(Mode value) {
            this.mode = value;
            return this;
        }

        public DrawerNavigable hasMiniVariant(boolean value) {
            this.hasMiniVariant = value;
            return this;
        }

        public DrawerNavigable underHeader(boolean value) {
            this.underHeader = value;
            return this;
        }

        /**
         * Forwards to the Template's setter, so the change lands in the Template's field rather
         * than in this aspect.
         */
        public DrawerNavigable modelClass(String value) {
            _template.modelClass(value);
            return this;
        }

        public DrawerNavigable layout(java.util.List<Layout> values) {
            _template.layout(values);
            return this;
        }

        public DrawerNavigable spacing(Spacing value) {
            _template.spacing(value);
            return this;
        }

        public java.util.List<Component> componentList() {
            return _template.componentList();
        }

        public Component componentList(int index) {
            return _template.componentList().get(index);
        }

        public java.util.List<Block> blockList() {
            return _template.blockList();
        }

        public Block blockList(int index) {
            return _template.blockList().get(index);
        }

        public java.util.List<PassiveView.Request> requestList() {
            return _template.requestList();
        }

        public PassiveView.Request requestList(int index) {
            return _template.requestList().get(index);
        }

        public java.util.List<PassiveView.Notification> notificationList() {
            return _template.notificationList();
        }

        public PassiveView.Notification notificationList(int index) {
            return _template.notificationList().get(index);
        }

        public Template asTemplate() {
            return a$(Template.class);
        }

        /**
         * Builds the map from scratch without the parent's entries, in the order direction, mode,
         * hasMiniVariant, underHeader. Each value is wrapped in a one-element ArrayList. Unset
         * enums appear as [null].
         */
        protected java.util.Map<String, java.util.List<?>> variables$() {
            final java.util.Map<String, java.util.List<?>> map = new LinkedHashMap<>();
            map.put("direction", new ArrayList<>(Collections.singletonList(this.direction)));
            map.put("mode", new ArrayList<>(Collections.singletonList(this.mode)));
            // The boolean is boxed into the list, so the default reports as [false], not as an
            // empty list.
            map.put("hasMiniVariant", new ArrayList<>(Collections.singletonList(this.hasMiniVariant)));
            map.put("underHeader", new ArrayList<>(Collections.singletonList(this.underHeader)));
            return map;
        }

        /**
         * Matches names case-insensitively after the parent has loaded. Enum values go through
         * WordLoader with their enum class, booleans through BooleanLoader, and only the first
         * converted value is kept.
         */
        protected void load$(final String name, final java.util.List<?> values) {
            super.load$(name, values);
            if (name.equalsIgnoreCase("direction")) this.direction = WordLoader.load(values, Direction.class, this).get(0);
            else if (name.equalsIgnoreCase("mode")) this.mode = WordLoader.load(values, Mode.class, this).get(0);
            else if (name.equalsIgnoreCase("hasMiniVariant")) this.hasMiniVariant = BooleanLoader.load(values, this).get(0);
            else if (name.equalsIgnoreCase("underHeader")) this.underHeader = BooleanLoader.load(values, this).get(0);
        }

        /**
         * Casts already-typed values after the parent's set$. The boolean branches unbox a
         * Boolean, so a null element throws NullPointerException and a non-Boolean throws
         * ClassCastException.
         */
        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
            if (name.equalsIgnoreCase("direction")) this.direction = (Direction) values.get(0);
            else if (name.equalsIgnoreCase("mode")) this.mode = (Mode) values.get(0);
            else if (name.equalsIgnoreCase("hasMiniVariant")) this.hasMiniVariant = (boolean) values.get(0);
            else if (name.equalsIgnoreCase("underHeader")) this.underHeader = (boolean) values.get(0);
        }

        /**
         * As in the other aspects, only a Template layer is kept, after the parent syncs.
         */
        protected void sync$(final Layer layer) {
            super.sync$(layer);
            if (layer instanceof Template) this._template = (Template) layer;
        }

        public Create create() {
            return new Create(null);
        }

        public Create create(String name) {
            return new Create(name);
        }

        /**
         * Factory for Component, Block, Request and Notification children under this aspect's core
         * node, using the builder's name.
         */
        public class Create {
            protected final String name;

            public Create(String name) {
                this.name = name;
            }

            public Component component() {
                final Component newElement = DrawerNavigable.this.core$().graph().concept(Component.class).createNode(this.name, DrawerNavigable.this.core$()).as(Component.class);
                return newElement;
            }

            public Block block() {
                final Block newElement = DrawerNavigable.this.core$().graph().concept(Block.class).createNode(this.name, DrawerNavigable.this.core$()).as(Block.class);
                return newElement;
            }

            public PassiveView.Request request() {
                final PassiveView.Request newElement = DrawerNavigable.this.core$().graph().concept(PassiveView.Request.class).createNode(this.name, DrawerNavigable.this.core$()).as(PassiveView.Request.class);
                return newElement;
            }

            public PassiveView.Notification notification() {
                final PassiveView.Notification newElement = DrawerNavigable.this.core$().graph().concept(PassiveView.Notification.class).createNode(this.name, DrawerNavigable.this.core$()).as(PassiveView.Notification.class);
                return newElement;
            }
        }

        public Clear clear() {
            return new Clear();
        }

        /**
         * Deletes matching components, blocks, requests or notifications, each from a copied
         * snapshot of the forwarded list.
         */
        public class Clear {
            public void component(Predicate<Component> filter) {
                new ArrayList<>(DrawerNavigable.this.componentList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void block(Predicate<Block> filter) {
                new ArrayList<>(DrawerNavigable.this.blockList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void request(Predicate<PassiveView.Request> filter) {
                new ArrayList<>(DrawerNavigable.this.requestList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void notification(Predicate<PassiveView.Notification> filter) {
                new ArrayList<>(DrawerNavigable.this.notificationList()).stream().filter(filter).forEach(Layer::delete$);
            }
        }

        /**
         * Views this node's graph as a KonosGraph.
         */
        public KonosGraph graph() {
            return core$().graph().as(KonosGraph.class);
        }
    }

    /**
     * Aspect with no variables and no tracked children. Its accessors forward to the Template
     * supplied by sync$, and its builder and Clear work on the same four child kinds as Desktop.
     */
    public static class Responsible
            extends Layer implements Terminal {
        /**
         * Assigned only in sync$. The forwarders throw NullPointerException while it is null.
         */
        protected Template _template;

        public Responsible(Node node) {
            super(node);
        }

        /**
         * Reads the Template's field at call time, so later changes made on the Template are seen
         * here.
         */
        public String modelClass() {
            return _template.modelClass();
        }

        public java.util.List<Layout> layout() {
            return _template.layout();
        }

        public Spacing spacing() {
            return _template.spacing();
        }

        /**
         * Changes the Template's modelClass, since this aspect holds no copy of its own.
         */
        public Responsible modelClass(String value) {
            _template.modelClass(value);
            return this;
        }

        public Responsible layout(java.util.List<Layout> values) {
            _template.layout(values);
            return this;
        }

        public Responsible spacing(Spacing value) {
            _template.spacing(value);
            return this;
        }

        public java.util.List<Component> componentList() {
            return _template.componentList();
        }

        public Component componentList(int index) {
            return _template.componentList().get(index);
        }

        public java.util.List<Block> blockList() {
            return _template.blockList();
        }

        public Block blockList(int index) {
            return _template.blockList().get(index);
        }

        public java.util.List<PassiveView.Request> requestList() {
            return _template.requestList();
        }

        public PassiveView.Request requestList(int index) {
            return _template.requestList().get(index);
        }

        public java.util.List<PassiveView.Notification> notificationList() {
            return _template.notificationList();
        }

        public PassiveView.Notification notificationList(int index) {
            return _template.notificationList().get(index);
        }

        public Template asTemplate() {
            return a$(Template.class);
        }

        /**
         * Reports no variables and, like Desktop, leaves out the parent's entries.
         */
        protected java.util.Map<String, java.util.List<?>> variables$() {
            return new LinkedHashMap<>();
        }

        protected void load$(final String name, final java.util.List<?> values) {
            super.load$(name, values);
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
        }

        /**
         * The parent syncs first; a non-Template layer leaves _template unchanged.
         */
        protected void sync$(final Layer layer) {
            super.sync$(layer);
            if (layer instanceof Template) this._template = (Template) layer;
        }

        public Create create() {
            return new Create(null);
        }

        public Create create(String name) {
            return new Create(name);
        }

        /**
         * Standalone builder holding its own name; nodes are created under this aspect's core
         * node.
         */
        public class Create {
            protected final String name;

            public Create(String name) {
                this.name = name;
            }

            public Component component() {
                final Component newElement = Responsible.this.core$().graph().concept(Component.class).createNode(this.name, Responsible.this.core$()).as(Component.class);
                return newElement;
            }

            public Block block() {
                final Block newElement = Responsible.this.core$().graph().concept(Block.class).createNode(this.name, Responsible.this.core$()).as(Block.class);
                return newElement;
            }

            public PassiveView.Request request() {
                final PassiveView.Request newElement = Responsible.this.core$().graph().concept(PassiveView.Request.class).createNode(this.name, Responsible.this.core$()).as(PassiveView.Request.class);
                return newElement;
            }

            public PassiveView.Notification notification() {
                final PassiveView.Notification newElement = Responsible.this.core$().graph().concept(PassiveView.Notification.class).createNode(this.name, Responsible.this.core$()).as(PassiveView.Notification.class);
                return newElement;
            }
        }

        public Clear clear() {
            return new Clear();
        }

        /**
         * Each delete method filters a copied list, so the forwarded live list is not traversed
         * while items are deleted.
         */
        public class Clear {
            public void component(Predicate<Component> filter) {
                new ArrayList<>(Responsible.this.componentList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void block(Predicate<Block> filter) {
                new ArrayList<>(Responsible.this.blockList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void request(Predicate<PassiveView.Request> filter) {
                new ArrayList<>(Responsible.this.requestList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void notification(Predicate<PassiveView.Notification> filter) {
                new ArrayList<>(Responsible.this.notificationList()).stream().filter(filter).forEach(Layer::delete$);
            }
        }

        /**
         * Views this node's graph as a KonosGraph.
         */
        public KonosGraph graph() {
            return core$().graph().as(KonosGraph.class);
        }
    }

    /**
     * Aspect with no variables of its own. Its template accessors forward to the Template from
     * sync$, in the same shape as Responsible.
     */
    public static class Persistent
            extends Layer implements Terminal {
        /**
         * Assigned only when sync$ receives a Template. Until then, any forwarding call throws
         * NullPointerException.
         */
        protected Template _template;

        public Persistent(Node node) {
            super(node);
        }

        /**
         * Forwards to the Template, so the value matches the Template's own getter.
         */
        public String modelClass() {
            return _template.modelClass();
        }

        public java.util.List<Layout> layout() {
            return _template.layout();
        }

        public Spacing spacing() {
            return _template.spacing();
        }

        /**
         * Writes through to the Template and returns this Persistent for chaining.
         */
        public Persistent modelClass(String value) {
            _template.modelClass(value);
            return this;
        }

        public Persistent layout(java.util.List<Layout> values) {
            _template.layout(values);
            return this;
        }

        public Persistent spacing(Spacing value) {
            _template.spacing(value);
            return this;
        }

        public java.util.List<Component> componentList() {
            return _template.componentList();
        }

        public Component componentList(int index) {
            return _template.componentList().get(index);
        }

        public java.util.List<Block> blockList() {
            return _template.blockList();
        }

        public Block blockList(int index) {
            return _template.blockList().get(index);
        }

        public java.util.List<PassiveView.Request> requestList() {
            return _template.requestList();
        }

        public PassiveView.Request requestList(int index) {
            return _template.requestList().get(index);
        }

        public java.util.List<PassiveView.Notification> notificationList() {
            return _template.notificationList();
        }

        public PassiveView.Notification notificationList(int index) {
            return _template.notificationList().get(index);
        }

        public Template asTemplate() {
            return a$(Template.class);
        }

        /**
         * Returns an empty map without the parent's entries, so this aspect reports no variables.
         */
        protected java.util.Map<String, java.util.List<?>> variables$() {
            return new LinkedHashMap<>();
        }

        protected void load$(final String name, final java.util.List<?> values) {
            super.load$(name, values);
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
        }

        /**
         * Keeps only a Template layer, after the parent has synced.
         */
        protected void sync$(final Layer layer) {
            super.sync$(layer);
            if (layer instanceof Template) this._template = (Template) layer;
        }

        public Create create() {
            return new Create(null);
        }

        public Create create(String name) {
            return new Create(name);
        }

        /**
         * Builder holding its own name, possibly null; nodes are created under this aspect's core
         * node.
         */
        public class Create {
            protected final String name;

            public Create(String name) {
                this.name = name;
            }

            public Component component() {
                final Component newElement = Persistent.this.core$().graph().concept(Component.class).createNode(this.name, Persistent.this.core$()).as(Component.class);
                return newElement;
            }

            public Block block() {
                final Block newElement = Persistent.this.core$().graph().concept(Block.class).createNode(this.name, Persistent.this.core$()).as(Block.class);
                return newElement;
            }

            public PassiveView.Request request() {
                final PassiveView.Request newElement = Persistent.this.core$().graph().concept(PassiveView.Request.class).createNode(this.name, Persistent.this.core$()).as(PassiveView.Request.class);
                return newElement;
            }

            public PassiveView.Notification notification() {
                final PassiveView.Notification newElement = Persistent.this.core$().graph().concept(PassiveView.Notification.class).createNode(this.name, Persistent.this.core$()).as(PassiveView.Notification.class);
                return newElement;
            }
        }

        public Clear clear() {
            return new Clear();
        }

        /**
         * Deletes matching children of each kind from copied snapshots of the forwarded lists.
         */
        public class Clear {
            public void component(Predicate<Component> filter) {
                new ArrayList<>(Persistent.this.componentList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void block(Predicate<Block> filter) {
                new ArrayList<>(Persistent.this.blockList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void request(Predicate<PassiveView.Request> filter) {
                new ArrayList<>(Persistent.this.requestList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void notification(Predicate<PassiveView.Notification> filter) {
                new ArrayList<>(Persistent.this.notificationList()).stream().filter(filter).forEach(Layer::delete$);
            }
        }

        /**
         * Views this node's graph as a KonosGraph.
         */
        public KonosGraph graph() {
            return core$().graph().as(KonosGraph.class);
        }
    }

    /**
     * Inside Template, the simple name Absolute refers to this nested class, so the top-level
     * io.mitenix.konos.model.Absolute it extends must be written out in full. Shortening that name
     * would make the class extend itself.
     */
    public static class Absolute
            extends io.mitenix.konos.model.Absolute implements Terminal {
        /**
         * The Template sharing this node, set in sync$. The forwarders below depend on it.
         */
        protected Template _template;

        public Absolute(Node node) {
            super(node);
        }

        /**
         * Forwards to the Template at call time. It throws NullPointerException before sync$ has
         * supplied one.
         */
        public String modelClass() {
            return _template.modelClass();
        }

        public java.util.List<Layout> layout() {
            return _template.layout();
        }

        public Spacing spacing() {
            return _template.spacing();
        }

        /**
         * Writes through to the Template and returns this Absolute for chaining.
         */
        public Absolute modelClass(String value) {
            _template.modelClass(value);
            return this;
        }

        public Absolute layout(java.util.List<Layout> values) {
            _template.layout(values);
            return this;
        }

        public Absolute spacing(Spacing value) {
            _template.spacing(value);
            return this;
        }

        public java.util.List<Component> componentList() {
            return _template.componentList();
        }

        public Component componentList(int index) {
            return _template.componentList().get(index);
        }

        public java.util.List<Block> blockList() {
            return _template.blockList();
        }

        public Block blockList(int index) {
            return _template.blockList().get(index);
        }

        public java.util.List<PassiveView.Request> requestList() {
            return _template.requestList();
        }

        public PassiveView.Request requestList(int index) {
            return _template.requestList().get(index);
        }

        public java.util.List<PassiveView.Notification> notificationList() {
            return _template.notificationList();
        }

        public PassiveView.Notification notificationList(int index) {
            return _template.notificationList().get(index);
        }

        public Template asTemplate() {
            return a$(Template.class);
        }

        protected java.util.Map<String, java.util.List<?>> variables$() {
            // Unlike Desktop, Responsible and Persistent, this copies the parent Absolute's
            // variables, so the layer reports whatever io.mitenix.konos.model.Absolute declares.
            return new LinkedHashMap<>(super.variables$());
        }

        /**
         * No Template-specific variables exist here, so loading and setting leave everything to
         * io.mitenix.konos.model.Absolute.
         */
        protected void load$(final String name, final java.util.List<?> values) {
            super.load$(name, values);
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
        }

        /**
         * The parent syncs first; only a Template layer is kept.
         */
        protected void sync$(final Layer layer) {
            super.sync$(layer);
            if (layer instanceof Template) this._template = (Template) layer;
        }

        /**
         * Returns the nested Absolute.Create, which extends the top-level builder. Callers get
         * that builder's methods as well as the four declared below.
         */
        public Absolute.Create create() {
            return new Absolute.Create(null);
        }

        public Absolute.Create create(String name) {
            return new Absolute.Create(name);
        }

        /**
         * Uses the name field inherited from the top-level Absolute.Create, which super(name)
         * sets.
         */
        public class Create
                extends io.mitenix.konos.model.Absolute.Create {
            public Create(String name) {
                super(name);
            }

            /**
             * Creates the child under this aspect's core node with the inherited name.
             */
            public Component component() {
                final Component newElement = Absolute.this.core$().graph().concept(Component.class).createNode(this.name, Absolute.this.core$()).as(Component.class);
                return newElement;
            }

            public Block block() {
                final Block newElement = Absolute.this.core$().graph().concept(Block.class).createNode(this.name, Absolute.this.core$()).as(Block.class);
                return newElement;
            }

            public PassiveView.Request request() {
                final PassiveView.Request newElement = Absolute.this.core$().graph().concept(PassiveView.Request.class).createNode(this.name, Absolute.this.core$()).as(PassiveView.Request.class);
                return newElement;
            }

            public PassiveView.Notification notification() {
                final PassiveView.Notification newElement = Absolute.this.core$().graph().concept(PassiveView.Notification.class).createNode(this.name, Absolute.this.core$()).as(PassiveView.Notification.class);
                return newElement;
            }
        }

        public Clear clear() {
            return new Clear();
        }

        /**
         * Standalone Clear that filters copied snapshots of the forwarded lists before deleting.
         */
        public class Clear {
            public void component(Predicate<Component> filter) {
                new ArrayList<>(Absolute.this.componentList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void block(Predicate<Block> filter) {
                new ArrayList<>(Absolute.this.blockList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void request(Predicate<PassiveView.Request> filter) {
                new ArrayList<>(Absolute.this.requestList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void notification(Predicate<PassiveView.Notification> filter) {
                new ArrayList<>(Absolute.this.notificationList()).stream().filter(filter).forEach(Layer::delete$);
            }
        }

        /**
         * Views this node's graph as a KonosGraph.
         */
        public KonosGraph graph() {
            return core$().graph().as(KonosGraph.class);
        }
    }

    /**
     * The simple name Relative refers to this nested class here, so the top-level
     * io.mitenix.konos.model.Relative it extends has to be fully qualified. It cannot be shortened
     * for the same reason as Absolute.
     */
    public static class Relative
            extends io.mitenix.konos.model.Relative implements Terminal {
        /**
         * The Template sharing this node, set in sync$. The forwarders throw NullPointerException
         * until then.
         */
        protected Template _template;

        public Relative(Node node) {
            super(node);
        }

        /**
         * Forwards to the Template at call time.
         */
        public String modelClass() {
            return _template.modelClass();
        }

        public java.util.List<Layout> layout() {
            return _template.layout();
        }

        public Spacing spacing() {
            return _template.spacing();
        }

        /**
         * Writes through to the Template and returns this Relative for chaining.
         */
        public Relative modelClass(String value) {
            _template.modelClass(value);
            return this;
        }

        public Relative layout(java.util.List<Layout> values) {
            _template.layout(values);
            return this;
        }

        public Relative spacing(Spacing value) {
            _template.spacing(value);
            return this;
        }

        public java.util.List<Component> componentList() {
            return _template.componentList();
        }

        public Component componentList(int index) {
            return _template.componentList().get(index);
        }

        public java.util.List<Block> blockList() {
            return _template.blockList();
        }

        public Block blockList(int index) {
            return _template.blockList().get(index);
        }

        public java.util.List<PassiveView.Request> requestList() {
            return _template.requestList();
        }

        public PassiveView.Request requestList(int index) {
            return _template.requestList().get(index);
        }

        public java.util.List<PassiveView.Notification> notificationList() {
            return _template.notificationList();
        }

        public PassiveView.Notification notificationList(int index) {
            return _template.notificationList().get(index);
        }

        public Template asTemplate() {
            return a$(Template.class);
        }

        /**
         * Keeps the parent's entries, in their order, in a new LinkedHashMap and adds nothing on
         * top.
         */
        protected java.util.Map<String, java.util.List<?>> variables$() {
            return new LinkedHashMap<>(super.variables$());
        }

        protected void load$(final String name, final java.util.List<?> values) {
            super.load$(name, values);
        }

        protected void set$(String name, java.util.List<?> values) {
            super.set$(name, values);
        }

        /**
         * The parent syncs first; only a Template layer is kept.
         */
        protected void sync$(final Layer layer) {
            super.sync$(layer);
            if (layer instanceof Template) this._template = (Template) layer;
        }

        /**
         * Returns the nested Relative.Create, so callers get the top-level builder's methods as
         * well as the four below.
         */
        public Relative.Create create() {
            return new Relative.Create(null);
        }

        public Relative.Create create(String name) {
            return new Relative.Create(name);
        }

        /**
         * Extends the top-level Relative.Create, whose name field is set by super(name) and read
         * as this.name by the factories.
         */
        public class Create
                extends io.mitenix.konos.model.Relative.Create {
            public Create(String name) {
                super(name);
            }

            /**
             * Creates the child under this aspect's core node with the inherited name.
             */
            public Component component() {
                final Component newElement = Relative.this.core$().graph().concept(Component.class).createNode(this.name, Relative.this.core$()).as(Component.class);
                return newElement;
            }

            public Block block() {
                final Block newElement = Relative.this.core$().graph().concept(Block.class).createNode(this.name, Relative.this.core$()).as(Block.class);
                return newElement;
            }

            public PassiveView.Request request() {
                final PassiveView.Request newElement = Relative.this.core$().graph().concept(PassiveView.Request.class).createNode(this.name, Relative.this.core$()).as(PassiveView.Request.class);
                return newElement;
            }

            public PassiveView.Notification notification() {
                final PassiveView.Notification newElement = Relative.this.core$().graph().concept(PassiveView.Notification.class).createNode(this.name, Relative.this.core$()).as(PassiveView.Notification.class);
                return newElement;
            }
        }

        public Clear clear() {
            return new Clear();
        }

        /**
         * Filters copied snapshots of the forwarded lists before deleting each match.
         */
        public class Clear {
            public void component(Predicate<Component> filter) {
                new ArrayList<>(Relative.this.componentList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void block(Predicate<Block> filter) {
                new ArrayList<>(Relative.this.blockList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void request(Predicate<PassiveView.Request> filter) {
                new ArrayList<>(Relative.this.requestList()).stream().filter(filter).forEach(Layer::delete$);
            }

            public void notification(Predicate<PassiveView.Notification> filter) {
                new ArrayList<>(Relative.this.notificationList()).stream().filter(filter).forEach(Layer::delete$);
            }
        }

        /**
         * Views this node's graph as a KonosGraph.
         */
        public KonosGraph graph() {
            return core$().graph().as(KonosGraph.class);
        }
    }

    /**
     * Views the template node's graph as a KonosGraph. Each nested aspect declares the same method
     * for its own layer.
     */
    public KonosGraph graph() {
        return core$().graph().as(KonosGraph.class);
    }
}
