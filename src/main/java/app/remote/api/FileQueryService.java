/*
 * Path-based file query contract in which every method returns an RxJava Single that delivers one
 * value or an error.
 */
package app.remote.api;

import app.model.GetDirConfig;

import io.reactivex.rxjava3.core.Single;

/**
 * An interface for file queries.
 */
public interface FileQueryService {

    Single findByPath(String path);

    Single deleteByPath(String path);

    Single renameByPath(String currentPath, String newPath);

    Single listFolder(GetDirConfig config);
}
