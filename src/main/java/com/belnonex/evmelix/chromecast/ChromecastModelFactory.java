/*
 * Builds the real Cast model and runs its onCreate when Cast services are available. Otherwise it
 * returns a NullChromecastModel, so callers always get a non-null model.
 */
package com.belnonex.evmelix.chromecast;

import android.content.Context;

public class ChromecastModelFactory {
    public ChromecastModel create(Context context) {
        ChromecastModel model;

        if (new ChromeCastServicesAvailability(context).available()) {
            model = new ChromecastModelImpl(context);
            // onCreate runs only for the real model, right after construction.
            model.onCreate();
        }
        else {
            model = new NullChromecastModel();
        }

        return model;
    }
}
