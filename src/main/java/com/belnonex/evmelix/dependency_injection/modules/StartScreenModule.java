/*
 * Declares a Dagger module with one binding, which answers requests for InfoScreenIntentProvider
 * with a new InfoScreenIntentProviderImpl each time because the method has no scope annotation.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.activity.info_screen_intent_provider.InfoScreenIntentProvider;
import com.belnonex.evmelix.activity.info_screen_intent_provider.InfoScreenIntentProviderImpl;

import dagger.Provides;

@dagger.Module
public class StartScreenModule {

    @Provides
    InfoScreenIntentProvider provideInfoScreenIntentProvider() {
        return new InfoScreenIntentProviderImpl();
    }

}
