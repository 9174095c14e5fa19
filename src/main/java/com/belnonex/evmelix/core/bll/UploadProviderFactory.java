/*
 * Builds an EntityUploadProvider from an Android context and a URI, so callers can choose which
 * implementation describes the source.
 */
package com.belnonex.evmelix.core.bll;

import android.content.Context;
import android.net.Uri;

import com.belnonex.evmelix.core.bll.upload.provider.EntityUploadProvider;

public interface UploadProviderFactory {
    EntityUploadProvider create(Context context, Uri uri);
}
