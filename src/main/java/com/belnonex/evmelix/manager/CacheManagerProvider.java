/*
 * Gets its CacheManager filled in by the application component at construction; provide returns
 * that instance, so it is only useful after the constructor has run.
 */
package com.belnonex.evmelix.manager;

import android.content.Context;

import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

import javax.inject.Inject;

/**
 * Injects and exposes the application's CacheManager.
 */
public class CacheManagerProvider {

    @Inject
    CacheManager cacheManager;

    public CacheManagerProvider(Context context) {
        ApplicationComponent.from(context).inject(this);
    }

    public CacheManager provide() {
        return cacheManager;
    }
}
