/*
 * Supplies the pictures to browse as an observable list, plus the image to show first.
 */
package com.belnonex.evmelix.picture_viewer.source_provider;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import io.reactivex.Observable;

import java.util.List;

public interface IPictureViewerSourceProvider {
    Observable<List<FileInfo>> getFiles();

    FileInfo getStartImage();
}
