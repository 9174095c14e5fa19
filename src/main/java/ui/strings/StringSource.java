/*
 * Resolves a string from an integer resource id.
 */
package ui.strings;

public interface StringSource {
    String getString(int resId);
}
