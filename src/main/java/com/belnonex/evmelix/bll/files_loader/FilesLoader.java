/*
 * Contract for fetching the child entries of a directory path as one asynchronous list.
 */
package com.belnonex.evmelix.bll.files_loader;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import io.reactivex.Single;

import java.util.List;

public interface FilesLoader {

    Single<List<FileInfo>> load(String path);
}
