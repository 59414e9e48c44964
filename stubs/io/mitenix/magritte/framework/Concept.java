// Stand-in for the Magritte framework (io.mitenix.magritte.framework), written from how the model calls it.
package io.mitenix.magritte.framework;

public class Concept {
    private final Graph graph;
    private final Class<? extends Layer> type;

    Concept(Graph graph, Class<? extends Layer> type) {
        this.graph = graph;
        this.type = type;
    }

    /**
     * Makes a node with a layer of this concept; a null owner makes a root node.
     */
    public Node createNode(String name, Node owner) {
        final Node node = new Node(graph, name, owner);
        node.addAspect(type);
        if (owner != null) owner.add(node);
        return node;
    }
}
