/*
 * Declares storage for FileInfo results with three operations: read all, append a batch, and
 * clear.
 */
package com.belnonex.evmelix.search;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;

public interface SearchRepository {
    List<FileInfo> getAll();

    void save(List<FileInfo> item);

    void clear();
}
