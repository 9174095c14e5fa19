/*
 * Fills the two injected fields of a ForceLogoutSupportActivity from providers stored at
 * construction, context first. The static setters also allow each field to be set on its own.
 */
package com.belnonex.evmelix.base;

import android.content.Context;

import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForceLogoutSupportActivity_MembersInjector implements MembersInjector<ForceLogoutSupportActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  public ForceLogoutSupportActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider) {
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
  }

  public static MembersInjector<ForceLogoutSupportActivity> create(
      Provider<Context> contextProvider, Provider<ErrorTracker> errorTrackerProvider) {
    return new ForceLogoutSupportActivity_MembersInjector(contextProvider, errorTrackerProvider);
  }

  @Override
  public void injectMembers(ForceLogoutSupportActivity instance) {
    // Each get runs right before its own assignment. If the errorTracker provider fails, context
    // is already set.
    injectContext(instance, contextProvider.get());
    injectErrorTracker(instance, errorTrackerProvider.get());
  }

  public static void injectContext(ForceLogoutSupportActivity instance, Context context) {
    // This works only because the field is package-private and this class is in the same package.
    instance.context = context;
  }

  public static void injectErrorTracker(ForceLogoutSupportActivity instance,
      ErrorTracker errorTracker) {
    instance.errorTracker = errorTracker;
  }
}
