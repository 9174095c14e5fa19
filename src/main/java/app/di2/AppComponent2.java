package app.di2;

import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.components.DaggerApplicationComponent;

/**
 * Entry point for building the application graph: the one graph the app has, built by
 * DaggerApplicationComponent.
 */
public final class AppComponent2 {
    private AppComponent2() {
    }

    public static ApplicationComponent.Builder builder() {
        return DaggerApplicationComponent.builder();
    }
}
