// Stand-in for the Magritte framework (io.mitenix.magritte.framework), written from how the model calls it.
package io.mitenix.magritte.framework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One layer of a node: a concept or aspect that the node has. The node calls the hooks below.
 */
public abstract class Layer {
    private final Node node;

    public Layer(Node node) {
        this.node = node;
    }

    public Node core$() {
        return node;
    }

    public <T extends Layer> T a$(Class<T> type) {
        return node.as(type);
    }

    public void delete$() {
        node.delete();
    }

    protected List<Node> componentList$() {
        return new ArrayList<>();
    }

    protected Map<String, List<?>> variables$() {
        return new LinkedHashMap<>();
    }

    protected void addNode$(Node node) {
    }

    protected void removeNode$(Node node) {
    }

    protected void load$(String name, List<?> values) {
    }

    protected void set$(String name, List<?> values) {
    }

    protected void sync$(Layer layer) {
    }
}
