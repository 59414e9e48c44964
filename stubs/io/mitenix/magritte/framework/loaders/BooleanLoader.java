// Stand-in for the Magritte framework (io.mitenix.magritte.framework), written from how the model calls it.
package io.mitenix.magritte.framework.loaders;

import io.mitenix.magritte.framework.Layer;

import java.util.List;
import java.util.stream.Collectors;

public class BooleanLoader {
    /**
     * Each value is a Boolean or the text true or false; any other text throws.
     */
    public static List<Boolean> load(List<?> values, Layer layer) {
        return values.stream().map(BooleanLoader::load).collect(Collectors.toList());
    }

    private static Boolean load(Object value) {
        if (value instanceof Boolean) return (Boolean) value;
        final String text = String.valueOf(value);
        if (!text.matches("true|false")) throw new IllegalArgumentException("not a boolean: " + value);
        return Boolean.valueOf(text);
    }
}
