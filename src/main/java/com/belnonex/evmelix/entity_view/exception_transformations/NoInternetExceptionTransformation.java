/*
 * Wraps another throwable-to-message transformation. A NoInternetConnectionException becomes the
 * localized no-internet message, and every other throwable is passed to the wrapped transformation
 * unchanged.
 */
package com.belnonex.evmelix.entity_view.exception_transformations;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;

public class NoInternetExceptionTransformation implements Transformation<Throwable, String> {
    private final Context context;
    private final Transformation<Throwable, String> exceptionTransformation;

    public NoInternetExceptionTransformation(Context context, Transformation<Throwable, String> exceptionTransformation) {
        this.context = context;
        this.exceptionTransformation = exceptionTransformation;
    }

    @Override
    public String transform(Throwable throwable) {
        // The instanceof check also matches subclasses of NoInternetConnectionException. A null
        // throwable fails the check and goes to the wrapped transformation.
        return throwable instanceof NoInternetConnectionException ? context.getString(R.string.err_no_internet) : exceptionTransformation.transform(throwable);
    }
}
