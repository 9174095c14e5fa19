/*
 * Wraps one item, an array or nothing in a read-only list. The array version is a view over the
 * array itself, so later writes to that array show through the list.
 */
package collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Small helpers that build unmodifiable lists.
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> listOfArray(T[] items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }
}
