/*
 * Builds a CrashlyticsErrorTracker from a PreferenceSettingsManager. get() obtains a manager from
 * the injected javax.inject provider on each call and passes it to the static create, so every
 * call returns a new tracker rather than a cached one.
 */
package app.errors;

import factory.Provider;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class PreferencesFactory implements Provider<CrashlyticsErrorTracker> {

	private final javax.inject.Provider<PreferenceSettingsManager> provider;

	public PreferencesFactory(javax.inject.Provider<PreferenceSettingsManager> provider) {
		this.provider = provider;
	}

	public static PreferencesFactory of(javax.inject.Provider<PreferenceSettingsManager> provider) {
		return new PreferencesFactory(provider);
	}

	public static CrashlyticsErrorTracker create(PreferenceSettingsManager manager) {
		return new CrashlyticsErrorTracker(manager);
	}

	@Override
	public CrashlyticsErrorTracker get() {
		return create(provider.get());
	}
}
