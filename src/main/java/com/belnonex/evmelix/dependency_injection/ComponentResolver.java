package com.belnonex.evmelix.dependency_injection;

import android.content.Context;

import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

/**
 * Hands out the application graph for a Context (through its application context).
 */
public final class ComponentResolver {
    private ComponentResolver() {
    }

    public static ApplicationComponent getApplicationComponent(Context context) {
        return ApplicationComponent.from(context);
    }
}
