// Stand-in for the Magritte framework (io.mitenix.magritte.framework), written from how the model calls it.
package io.mitenix.magritte.framework.loaders;

import io.mitenix.magritte.framework.Layer;

import java.util.List;
import java.util.stream.Collectors;

public class StringLoader {
    public static List<String> load(List<?> values, Layer layer) {
        return values.stream().map(String::valueOf).collect(Collectors.toList());
    }
}
