/*
 * Converts an upload failure into a message string for the user. Three known exception types map
 * to fixed string resources, and any other throwable is handed to the localized error message
 * factory.
 */
package com.belnonex.evmelix.upload;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;
import com.belnonex.evmelix.core.exception.CanNotDeleteFileException;
import com.belnonex.evmelix.core.exception.UploadFileException;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;

import javax.inject.Inject;

public class UploadExceptionTransformation implements Transformation<Throwable, String> {
    /**
     * Used only to look up string resources for the known exception types.
     */
    private final Context context;
    /**
     * Fallback for every throwable that none of the instanceof checks match.
     */
    private final LocalizedErrorMessageFactory localizedErrorMessageFactory;

    @Inject
    public UploadExceptionTransformation(Context context,
                                         LocalizedErrorMessageFactory localizedErrorMessageFactory) {
        this.context = context;
        this.localizedErrorMessageFactory = localizedErrorMessageFactory;
    }

    @Override
    public String transform(Throwable throwable) {
        // Checks run top to bottom and the first match wins, so if one of these exception classes
        // extended another, the earlier branch would take it.
        if (throwable instanceof NoInternetConnectionException) {
            return context.getString(R.string.err_no_internet);
        } else if (throwable instanceof UploadFileException) {
            return context.getString(R.string.uploading_error);
        } else if (throwable instanceof CanNotDeleteFileException) {
            return context.getString(R.string.cant_delete);
        } else {
            // A null throwable fails every instanceof check and also ends up here.
            return localizedErrorMessageFactory.getLocalizedMessage(throwable);
        }
    }
}
