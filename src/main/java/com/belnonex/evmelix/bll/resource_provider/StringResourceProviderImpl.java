/*
 * Answers string lookups by resource id through an injected Android Context, so callers get text
 * without holding a Context themselves.
 */
package com.belnonex.evmelix.bll.resource_provider;

import android.content.Context;

import androidx.annotation.StringRes;

import javax.inject.Inject;

public class StringResourceProviderImpl implements StringResourceProvider {

    private final Context context;

    @Inject
    public StringResourceProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

}
