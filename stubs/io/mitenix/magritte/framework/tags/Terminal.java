// Stand-in for the Magritte framework (io.mitenix.magritte.framework), written from how the model calls it.
package io.mitenix.magritte.framework.tags;

/**
 * Marks a concept that no other concept extends.
 */
public interface Terminal {
}
