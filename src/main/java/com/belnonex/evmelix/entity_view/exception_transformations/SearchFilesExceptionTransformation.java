/*
 * Turns a throwable into a user-facing message for search. A SearchFilesLoadingException, or any
 * subclass of it, gives the search error string. Every other throwable, null included, falls back
 * to the generic fail string.
 */
package com.belnonex.evmelix.entity_view.exception_transformations;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.search.SearchFilesLoadingException;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;

public class SearchFilesExceptionTransformation implements Transformation<Throwable, String> {
    private final Context context;

    public SearchFilesExceptionTransformation(Context context) {
        this.context = context;
    }

    @Override
    public String transform(Throwable throwable) {
        if (throwable instanceof SearchFilesLoadingException){
            return context.getString(R.string.performing_search_error);
        }
        else{
            return context.getString(R.string.fail);
        }
    }
}
