// Stand-in for the Magritte framework (io.mitenix.magritte.framework), written from how the model calls it.
package io.mitenix.magritte.framework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A node of the graph: its layers, its owner and its children.
 */
public class Node {
    private final Graph graph;
    private final String name;
    private final Node owner;
    private final List<Layer> layers = new ArrayList<>();
    private final List<Node> children = new ArrayList<>();

    Node(Graph graph, String name, Node owner) {
        this.graph = graph;
        this.name = name;
        this.owner = owner;
    }

    public Graph graph() {
        return graph;
    }

    public String name() {
        return name;
    }

    public boolean is(Class<?> type) {
        return layers.stream().anyMatch(type::isInstance);
    }

    /**
     * Concept names are class names without their package, nested names joined by $.
     */
    public boolean is(String concept) {
        for (Layer layer : layers)
            for (Class<?> c = layer.getClass(); c != Layer.class; c = c.getSuperclass())
                if (c.getName().substring(c.getPackageName().length() + 1).equals(concept)) return true;
        return false;
    }

    public <T extends Layer> T as(Class<T> type) {
        return layers.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    public <T extends Layer> T addAspect(Class<T> type) {
        final T layer = Graph.make(type, Node.class, this);
        layers.add(layer);
        for (Layer other : layers)
            if (other != layer) {
                layer.sync$(other);
                other.sync$(layer);
            }
        children.forEach(layer::addNode$);
        return layer;
    }

    public void set(Layer layer, String name, List<?> values) {
        layer.set$(name, values);
    }

    public void load(Layer layer, String name, List<?> values) {
        layer.load$(name, values);
    }

    public Map<String, List<?>> variables() {
        final Map<String, List<?>> map = new LinkedHashMap<>();
        layers.forEach(l -> map.putAll(l.variables$()));
        return map;
    }

    public List<Node> componentList() {
        final Set<Node> nodes = new LinkedHashSet<>();
        layers.forEach(l -> nodes.addAll(l.componentList$()));
        return new ArrayList<>(nodes);
    }

    void add(Node child) {
        children.add(child);
        layers.forEach(l -> l.addNode$(child));
    }

    void delete() {
        if (owner == null) return;
        owner.children.remove(this);
        owner.layers.forEach(l -> l.removeNode$(this));
    }
}
