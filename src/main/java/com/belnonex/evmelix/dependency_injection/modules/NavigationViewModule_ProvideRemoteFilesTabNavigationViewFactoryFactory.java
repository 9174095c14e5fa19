/*
 * Dagger factory for the NavigationViewFactory built by
 * NavigationViewModule.provideRemoteFilesTabNavigationViewFactory. get() resolves a Context and
 * passes it, with the module, to the static provide method, which calls the module and throws if
 * the result is null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationViewModule_ProvideRemoteFilesTabNavigationViewFactoryFactory implements Factory<NavigationViewFactory> {
  private final NavigationViewModule module;

  private final Provider<Context> contextProvider;

  public NavigationViewModule_ProvideRemoteFilesTabNavigationViewFactoryFactory(NavigationViewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Every get() resolves the Context and calls the module again. Any sharing of the result comes
   * from outside this class.
   */
  @Override
  public NavigationViewFactory get() {
    return provideRemoteFilesTabNavigationViewFactory(module, contextProvider.get());
  }

  public static NavigationViewModule_ProvideRemoteFilesTabNavigationViewFactoryFactory create(NavigationViewModule module, Provider<Context> contextProvider) {
    return new NavigationViewModule_ProvideRemoteFilesTabNavigationViewFactoryFactory(module, contextProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException here instead of reaching the
   * consumer.
   */
  public static NavigationViewFactory provideRemoteFilesTabNavigationViewFactory(NavigationViewModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteFilesTabNavigationViewFactory(context));
  }
}
