/*
 * Creates a new EvmelixPathProviderImpl on every create() call, each sharing the single Context
 * given at construction.
 */
package com.belnonex.evmelix.provider;

import android.content.Context;

public class PathProviderFactory {
    private final Context context;

    public PathProviderFactory(Context context) {
        this.context = context;
    }

    public EvmelixPathProvider create() {
        return new EvmelixPathProviderImpl(context);
    }
}
