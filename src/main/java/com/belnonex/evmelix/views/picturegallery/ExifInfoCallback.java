/*
 * Callback through which an ExifInfoProvider reports loaded metadata or an error message.
 */
package com.belnonex.evmelix.views.picturegallery;

import com.belnonex.evmelix.core.api.dal.ExifMetaData;

public interface ExifInfoCallback {
    void onLoadSuccess(ExifMetaData exifInfo);

    void onLoadFail(String errMsg);
}
