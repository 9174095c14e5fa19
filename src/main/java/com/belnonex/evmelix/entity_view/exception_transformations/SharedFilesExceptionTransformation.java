/*
 * Turns a throwable into a user-facing message for shared files. It checks for
 * RemoteFilesLoadingException, as the remote files transformation does, but maps a match to the
 * shared files loading error string. Any other throwable, including null, gives the generic fail
 * string.
 */
package com.belnonex.evmelix.entity_view.exception_transformations;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.views.filemanager.entity_view.RemoteFilesLoadingException;

public class SharedFilesExceptionTransformation implements Transformation<Throwable, String> {
    private final Context context;

    public SharedFilesExceptionTransformation(Context context) {
        this.context = context;
    }

    @Override
    public String transform(Throwable throwable) {
        if (throwable instanceof RemoteFilesLoadingException){
            return context.getString(R.string.error_loading_shared_files);
        }
        else{
            return context.getString(R.string.fail);
        }
    }
}
