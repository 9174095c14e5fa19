/*
 * Dagger factory for the NavigationViewFactory built by
 * NavigationViewModule.providePublicFilesTabNavigationViewFactory. get() resolves a Context and
 * hands it, with the module, to the static provide method, which calls the module and throws if
 * the result is null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationViewModule_ProvidePublicFilesTabNavigationViewFactoryFactory implements Factory<NavigationViewFactory> {
  private final NavigationViewModule module;

  private final Provider<Context> contextProvider;

  public NavigationViewModule_ProvidePublicFilesTabNavigationViewFactoryFactory(NavigationViewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A new Context lookup and module call happen on every get(). This factory keeps no instance
   * between calls.
   */
  @Override
  public NavigationViewFactory get() {
    return providePublicFilesTabNavigationViewFactory(module, contextProvider.get());
  }

  public static NavigationViewModule_ProvidePublicFilesTabNavigationViewFactoryFactory create(NavigationViewModule module, Provider<Context> contextProvider) {
    return new NavigationViewModule_ProvidePublicFilesTabNavigationViewFactoryFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides turns a null return from the module into an immediate
   * NullPointerException.
   */
  public static NavigationViewFactory providePublicFilesTabNavigationViewFactory(NavigationViewModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePublicFilesTabNavigationViewFactory(context));
  }
}
