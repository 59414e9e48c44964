// Stand-in for the Magritte framework (io.mitenix.magritte.framework), written from how the model calls it.
package io.mitenix.magritte.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph of nodes, with one view of each class asked for through as(Class).
 */
public class Graph {
    private final Map<Class<?>, Object> views = new HashMap<>();

    public Concept concept(Class<? extends Layer> type) {
        return new Concept(this, type);
    }

    public <T> T as(Class<T> type) {
        return type.cast(views.computeIfAbsent(type, t -> make(t, Graph.class, this)));
    }

    static <T> T make(Class<T> type, Class<?> argument, Object value) {
        try {
            return type.getConstructor(argument).newInstance(value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make " + type.getName(), e);
        }
    }
}
