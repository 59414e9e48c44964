/*
 * Layout choices. Text loaded into a Template's layout becomes the constant with that name.
 */
package io.mitenix.konos.model.rules;

public enum Layout {
    Horizontal, Vertical, Flexible, Wrap, Centered
}
