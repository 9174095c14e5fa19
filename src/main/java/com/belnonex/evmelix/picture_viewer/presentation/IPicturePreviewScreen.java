/*
 * Callbacks the presenter uses to drive the viewer. They cover messages, progress bar and dialog,
 * closing, title, handing over the file list, refresh and rotation notices, sharing, encryption
 * state and the EXIF panel. The screen also reports its current file index.
 */
package com.belnonex.evmelix.picture_viewer.presentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;

public interface IPicturePreviewScreen {
    void showMessage(String info);

    void showProgressBar();

    void hideProgressBar();

    void showProgressDialog();

    void showProgressDialog(int resId);

    void hideProgressDialog();

    void closeScreen();

    /**
     * Receives a fresh copy of the presenter's list. The position falls back to 0 when the start
     * file isn't found.
     */
    void populateStartImage(int position, List<FileInfo> filesList);

    void onDataSetChanged();

    /**
     * PicturePreviewerPresenter derives hasNextFile and hasPreviousFile from this index.
     */
    int getCurrentFileIndex();

    void setTitle(@Nullable String title);

    void onImageDidRotate(int i, FileInfo fileInfo);

    void showShareDialog(@NonNull FileInfo fileInfo, boolean hasCrossedCurrentPhoto);

    void setCurrentFileEncryptionState(boolean b);

    void lockExifInfoPanel();

}
