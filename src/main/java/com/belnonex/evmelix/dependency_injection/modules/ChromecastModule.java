/*
 * Wires the cast feature as three singletons. A ChromecastModel is built from a Context through
 * ChromecastModelFactory, and both the video model and the toolbar item model take that model as
 * input. They therefore share one instance within the singleton scope.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.ChromecastModelFactory;
import com.belnonex.evmelix.chromecast.ChromecastVideoModel;
import com.belnonex.evmelix.chromecast.ChromecastVideoModelImpl;
import com.belnonex.evmelix.chromecast.toolbar.ChromecastToolbarItemModel;
import com.belnonex.evmelix.chromecast.toolbar.ChromecastToolbarItemModelImpl;
import com.belnonex.evmelix.core.logger.Logger;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ChromecastModule {

    @Provides
    @Singleton
    ChromecastModel provideChromecastModel(Context context) {
        // A new ChromecastModelFactory is made for each provision, and with @Singleton that
        // happens once per scope.
        return new ChromecastModelFactory().create(context);
    }

    @Provides
    @Singleton
    ChromecastVideoModel provideChromecastVideoModel(ChromecastModel chromecastModel) {
        return new ChromecastVideoModelImpl(chromecastModel);
    }

    @Provides
    @Singleton
    ChromecastToolbarItemModel provideChromecastToolbarItemModel(ChromecastModel chromecastModel, Logger logger) {
        // Receives the same shared ChromecastModel as the video model, plus the Logger.
        return new ChromecastToolbarItemModelImpl(chromecastModel, logger);
    }
}
