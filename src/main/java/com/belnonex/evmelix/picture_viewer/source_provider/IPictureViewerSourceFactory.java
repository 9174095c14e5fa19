/*
 * Chooses and builds a picture source provider from a file source mode and a starting image.
 */
package com.belnonex.evmelix.picture_viewer.source_provider;

import com.belnonex.evmelix.bll.FileSourceMode;
import com.belnonex.evmelix.core.api.dal.FileInfo;

public interface IPictureViewerSourceFactory {
    IPictureViewerSourceProvider createProvider(FileSourceMode fileSourceMode, FileInfo startImage);
}
