/*
 * Wraps one framework Graph. A template and all of its aspects return the same instance for a
 * given graph.
 */
package io.mitenix.konos.model;

import io.mitenix.magritte.framework.Graph;

/**
 * The model's view of a framework graph; the graph makes one for itself through as(KonosGraph.class).
 */
public class KonosGraph {
    protected final Graph graph;

    public KonosGraph(Graph graph) {
        this.graph = graph;
    }
}
