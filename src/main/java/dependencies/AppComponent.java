package dependencies;

import app.search3.ScreenComponent;
import com.belnonex.evmelix.base.EvmeLixApp;

/**
 * The application graph as the Application holds it: everything app.di2.AppComponent and
 * AppComponentTargets offer, plus
 * injecting the Application itself and the screen component it hands out.
 */
public interface AppComponent extends app.di2.AppComponent, app.di2.AppComponentTargets,
        app.listener3.UpdateListener, locator.ComponentAccessor {
    void injectApplication(EvmeLixApp evmeLixApp);

    ScreenComponent getScreenComponent();
}
