package app.evrimex.move;

import java.util.List;

public interface FolderTaskFactory {

    ItemUploader createFolderTask(List folderList);
}
