/*
 * Produces SyncPreferences by calling AppServicesModule.createPreferences with a Context and an
 * AnalyticsProvider, both read from providers on each get(). That method reads three resource
 * strings through the context, and the application id and version name from the provider, so both
 * must be usable when get() runs. A null result throws NullPointerException.
 */
package app.di4;

import android.content.Context;

import app.backupconfig.AnalyticsProvider;
import app.sync4.SyncPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceStoreFactory implements Factory {
    private final AppServicesModule module;

    private final Provider contextProvider;

    /**
     * Supplies the AnalyticsProvider; get() casts to that type, so a value of another type fails
     * with ClassCastException.
     */
    private final Provider inputProvider;

    public PreferenceStoreFactory(AppServicesModule module,
                                     Provider contextProvider,
                                     Provider inputProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.inputProvider = inputProvider;
    }

    public static PreferenceStoreFactory create(AppServicesModule module,
                                                   Provider contextProvider,
                                                   Provider inputProvider) {
        return new PreferenceStoreFactory(module, contextProvider, inputProvider);
    }

    public static SyncPreferences providePreferenceStore(AppServicesModule instance,
                                                         Context context,
                                                         AnalyticsProvider input) {
        return (SyncPreferences) Preconditions.checkNotNull(instance.createPreferences(context, input));
    }

    @Override
    public SyncPreferences get() {
        return providePreferenceStore(module, (Context) contextProvider.get(), (AnalyticsProvider) inputProvider.get());
    }
}
