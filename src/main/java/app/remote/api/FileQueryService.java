package app.remote.api;

import app.model.GetDirConfig;

import qq.z_2;

/**
 * An interface for file queries.
 */
public interface FileQueryService {

    z_2 findByPath(String path);

    z_2 deleteByPath(String path);

    /**
     * Source path first, target second.
     */
    z_2 renameByPath(String currentPath, String newPath);

    z_2 listFolder(GetDirConfig config);
}
