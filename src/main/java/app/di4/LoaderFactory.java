/*
 * Module whose newLoader returns a new WelcomeIntentProvider as the IntentFactory on each call.
 */
package app.di4;

import app.launch.IntentFactory;
import app.launch.WelcomeIntentProvider;

public class LoaderFactory {
    IntentFactory newLoader() {
        return new WelcomeIntentProvider();
    }
}
