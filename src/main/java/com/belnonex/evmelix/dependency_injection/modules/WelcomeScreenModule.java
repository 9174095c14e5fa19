/*
 * Binds WelcomeScreenSlidesProvider to a new WelcomeScreenSlidesProviderImpl on each request,
 * since the binding carries no scope.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.welcome.WelcomeScreenSlidesProvider;
import com.belnonex.evmelix.welcome.WelcomeScreenSlidesProviderImpl;

import dagger.Provides;

@dagger.Module
public class WelcomeScreenModule {
    @Provides
    WelcomeScreenSlidesProvider provideWelcomeScreenSlidesProvider() {
        return new WelcomeScreenSlidesProviderImpl();
    }
}
