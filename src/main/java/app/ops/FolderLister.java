package app.ops;

import app.model.FileInfo2;

import qq.z_2;

/**
 * Takes a folder and returns deferred results for its child listing and for its own metadata.
 */
public interface FolderLister {
    z_2 listChildren(FileInfo2 dir);
    z_2 readMetadata(FileInfo2 dir);
}
