/*
 * Maps any throwable to the localized favorites loading error string. The throwable's type and
 * message do not affect the result, so every failure shows the same text.
 */
package com.belnonex.evmelix.entity_view.exception_transformations;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;

public class FavoritesExceptionTransformation implements Transformation<Throwable, String> {
    private final Context context;

    public FavoritesExceptionTransformation(Context context) {
        this.context = context;
    }

    @Override
    public String transform(Throwable throwable) {
        return context.getString(R.string.error_loading_favorites);
    }
}
