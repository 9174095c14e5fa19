/*
 * Callback contract a select-mode action-bar controller uses to read the selection, file count,
 * current directory and path, and to request closing or redraws.
 */
package com.belnonex.evmelix.activity.selectmode.controllers;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.optional.Optional;

import java.util.List;

public interface CABControllerListener {
    void onShouldCloseSelectMode();
    void onShouldInvalidateItems(List<FileInfo> files);
    void update();
    List<FileInfo> getSelectedFiles();
    int getTotalFilesCount();
    Optional<FileInfo> getCurrentDir();
    String getCurrentPath();
}
