// Stand-in for the Magritte framework (io.mitenix.magritte.framework), written from how the model calls it.
package io.mitenix.magritte.framework.loaders;

import io.mitenix.magritte.framework.Layer;

import java.util.List;
import java.util.stream.Collectors;

public class WordLoader {
    /**
     * Each value is a constant of the word type or its name; an unknown name throws.
     */
    public static <T extends Enum<T>> List<T> load(List<?> values, Class<T> type, Layer layer) {
        return values.stream().map(v -> type.isInstance(v) ? type.cast(v) : Enum.valueOf(type, String.valueOf(v))).collect(Collectors.toList());
    }
}
