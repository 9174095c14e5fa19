/*
 * Chooses how an upload source is read from its Uri scheme. A "file" URI goes to
 * FileUploadProvider, and any other scheme goes to ContentUploadProvider with the context. A null
 * Uri or a null scheme gets the shared NullEntityUploadProvider.INSTANCE.
 */
package com.belnonex.evmelix.bll;

import android.content.Context;
import android.net.Uri;

import com.belnonex.evmelix.core.bll.UploadProviderFactory;
import com.belnonex.evmelix.core.bll.upload.provider.ContentUploadProvider;
import com.belnonex.evmelix.core.bll.upload.provider.EntityUploadProvider;
import com.belnonex.evmelix.core.bll.upload.provider.FileUploadProvider;
import com.belnonex.evmelix.core.bll.upload.provider.NullEntityUploadProvider;

import javax.inject.Inject;

public class EntityProviderFactory implements UploadProviderFactory {
    private static final String FILE_SCHEME = "file";

    @Inject
    public EntityProviderFactory() {
    }

    @Override
    public EntityUploadProvider create(Context context, Uri uri) {
        // Checking the scheme for null first keeps the string switch from throwing, for example on
        // a relative Uri that has no scheme.
        if (uri != null && uri.getScheme() != null) {
            final String scheme = uri.getScheme();
            switch (scheme) {
                case FILE_SCHEME:
                    return new FileUploadProvider(uri);
                default:
                    return new ContentUploadProvider(context, uri);
            }
        }
        return NullEntityUploadProvider.INSTANCE;
    }
}
