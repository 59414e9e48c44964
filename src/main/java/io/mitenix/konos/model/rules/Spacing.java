/*
 * Spacing choices. Loaded text such as "Large" becomes the constant with that name.
 */
package io.mitenix.konos.model.rules;

public enum Spacing {
    None, Small, Medium, Large
}
