/*
 * Comparator of strings that can also turn a string into bytes.
 */
package app.ordering;

import java.util.Comparator;

public interface SortKeyEncoder extends Comparator<String> {
    byte[] encode(String input);
}
