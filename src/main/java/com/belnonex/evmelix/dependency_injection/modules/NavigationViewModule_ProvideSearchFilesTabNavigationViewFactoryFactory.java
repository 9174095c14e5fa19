/*
 * Dagger factory for the NavigationViewFactory built by
 * NavigationViewModule.provideSearchFilesTabNavigationViewFactory. get() resolves a Context and
 * passes it, with the module, to the static provide method, which calls the module and rejects a
 * null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationViewModule_ProvideSearchFilesTabNavigationViewFactoryFactory implements Factory<NavigationViewFactory> {
  private final NavigationViewModule module;

  private final Provider<Context> contextProvider;

  public NavigationViewModule_ProvideSearchFilesTabNavigationViewFactoryFactory(NavigationViewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context and calls the module on each invocation. This class caches no result.
   */
  @Override
  public NavigationViewFactory get() {
    return provideSearchFilesTabNavigationViewFactory(module, contextProvider.get());
  }

  public static NavigationViewModule_ProvideSearchFilesTabNavigationViewFactoryFactory create(NavigationViewModule module, Provider<Context> contextProvider) {
    return new NavigationViewModule_ProvideSearchFilesTabNavigationViewFactoryFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, which keeps
   * null out of the dependency graph.
   */
  public static NavigationViewFactory provideSearchFilesTabNavigationViewFactory(NavigationViewModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchFilesTabNavigationViewFactory(context));
  }
}
