/*
 * Holds search results in a single in-memory list.
 */
package com.belnonex.evmelix.search;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.ArrayList;
import java.util.List;

public class InMemorySearchRepository implements SearchRepository{

    private final List<FileInfo> items = new ArrayList<>();

    @Override
    public List<FileInfo> getAll() {
        // Returns the live list rather than a copy, so later save and clear calls show through it.
        return items;
    }

    @Override
    public void save(List<FileInfo> item) {
        // Appends the batch; duplicates are kept.
        items.addAll(item);
    }

    @Override
    public void clear() {
        items.clear();
    }
}
