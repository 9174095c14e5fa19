package app.remote.api;

import java.util.List;

/** Minimal repository for a list of items. */
public interface ItemStore {
    /**
     * Untyped lists; callers cast the elements.
     */
    List getAll();
    void save(List items);
    void clear();
}
