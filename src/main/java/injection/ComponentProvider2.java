package injection;

import app.di2.AppComponent;

/**
 * Implemented by the Application: gives access to the application graph.
 */
public interface ComponentProvider2 {
    AppComponent getAppComponent();
}
