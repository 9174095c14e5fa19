package helpers;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The entries of a composite disposable, each held once; not thread safe, callers lock.
 */
public final class DisposableList {
    private final Set<Object> entries = new LinkedHashSet<>();

    public boolean add(Object entry) {
        return entries.add(entry);
    }

    public boolean remove(Object entry) {
        return entries.remove(entry);
    }

    public int size() {
        return entries.size();
    }

    public Object[] toArray() {
        return entries.toArray();
    }
}
