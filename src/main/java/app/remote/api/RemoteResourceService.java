package app.remote.api;

import app.model.FileInfo2;
import app.model.GetDirConfig;
import app.model.RemoteDir;
import app.sort.SortType;

import java.util.List;

import qq.s_2;
import qq.z_2;

public interface RemoteResourceService {
    /**
     * Returns a completion type rather than a value, like the other delete and clear methods here.
     */
    qq.b_2 removeFile(String path);
    /**
     * Paged by page number, unlike RemoteFileService.listPage, which takes an offset.
     */
    z_2 listChildren(String parentPath, int page, SortType sortBy);
    z_2 fetchFolder(GetDirConfig config);
    z_2 moveFile(String sourcePath, String destinationPath);
    z_2 getThumbnail(String filePath);
    z_2 uploadPart(RemoteDir config);
    z_2 copyFile(String sourcePath, String destinationPath);
    z_2 renameFolder(String oldPath, String newPath);
    z_2 getFolderInfo(GetDirConfig config);
    z_2 getShareLink(String path);
    z_2 createFolder(FileInfo2 folder);
    /**
     * Varargs: all items go in one call, and zero items is allowed by the signature.
     */
    qq.b_2 deleteAll(FileInfo2 ...items);
    qq.b_2 deleteFolder(FileInfo2 folder);
    z_2 getSyncStatus();
    z_2 getRevisions(FileInfo2 path);
    qq.b_2 emptyTrash();
    s_2 searchFiles(String query);
    s_2 listTrash(String path);
    s_2 observeItem(FileInfo2 item);
    /**
     * Three parallel lists, with no return value.
     */
    void updateItems(List items, List metadata, List rawData);
    qq.b_2 clearCache();
}
