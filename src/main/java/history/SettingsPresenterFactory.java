/*
 * Provider that builds a new SearchHistoryRepository on every get, taking the
 * PreferenceSettingsManager from the wrapped app.inject2.Provider each time.
 */
package history;

import app.inject.Provider;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class SettingsPresenterFactory implements Provider {
	private final app.inject2.Provider managerProvider;

	public SettingsPresenterFactory(app.inject2.Provider provider) {
		managerProvider = provider;
	}

	public static SettingsPresenterFactory create(app.inject2.Provider provider) {
		return new SettingsPresenterFactory(provider);
	}

	public static SearchHistoryRepository createPresenter(PreferenceSettingsManager preferenceSettingsManager) {
		return new SearchHistoryRepository(preferenceSettingsManager);
	}

	/**
	 * The cast fails if the wrapped provider returns anything other than a
	 * PreferenceSettingsManager.
	 */
	@Override // app.inject.Provider
	public SearchHistoryRepository get() {
		return createPresenter((PreferenceSettingsManager)managerProvider.get());
	}
}
