/*
 * Base service that injects its subclass from the ApplicationComponent during onCreate, after the
 * platform's own setup.
 */
package com.belnonex.evmelix.dependency_injection.injectable;

import android.app.Service;

import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

public abstract class InjectableService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();

        ApplicationComponent applicationComponent = ApplicationComponent.from(this);
        // Subclasses overriding onCreate must call super first, or their injected fields stay
        // unset.
        inject(applicationComponent);
    }

    protected abstract void inject(ApplicationComponent component);
}
