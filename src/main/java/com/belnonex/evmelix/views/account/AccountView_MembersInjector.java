/*
 * Dagger members injector for AccountView that sets its tracker and preferenceSettingsManager
 * fields. injectMembers calls get() on each provider every time it runs, then assigns through
 * static helpers. Those helpers can also be used on their own. Assignment is direct, so both
 * fields must be visible within this package.
 */
package com.belnonex.evmelix.views.account;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import ui.callback.SelectionCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountView_MembersInjector implements MembersInjector<AccountView> {
  private final Provider<SelectionCallback> trackerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public AccountView_MembersInjector(
      Provider<SelectionCallback> trackerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  public static MembersInjector<AccountView> create(
      Provider<SelectionCallback> trackerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new AccountView_MembersInjector(trackerProvider, preferenceSettingsManagerProvider);
  }

  @Override
  public void injectMembers(AccountView instance) {
    // The tracker is set first, then the settings manager. If a provider throws, the fields
    // assigned before it keep their new values.
    injectTracker(instance, trackerProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
  }

  public static void injectTracker(AccountView instance,
      SelectionCallback tracker) {
    instance.tracker = tracker;
  }

  public static void injectPreferenceSettingsManager(AccountView instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }
}
