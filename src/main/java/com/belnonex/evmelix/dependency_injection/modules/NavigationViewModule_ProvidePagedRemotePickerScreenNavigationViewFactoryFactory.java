/*
 * Dagger factory for the NavigationViewFactory built by
 * NavigationViewModule.providePagedRemotePickerScreenNavigationViewFactory. get() takes the remote
 * picker view-pager factory from its provider and passes it, with the module instance, to the
 * static provide method, which calls the module and rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationViewModule_ProvidePagedRemotePickerScreenNavigationViewFactoryFactory implements Factory<NavigationViewFactory> {
  private final NavigationViewModule module;

  private final Provider<NavigationViewFactory> remotePickerViewPagerNavigationViewfactoryProvider;

  public NavigationViewModule_ProvidePagedRemotePickerScreenNavigationViewFactoryFactory(NavigationViewModule module, Provider<NavigationViewFactory> remotePickerViewPagerNavigationViewfactoryProvider) {
    this.module = module;
    this.remotePickerViewPagerNavigationViewfactoryProvider = remotePickerViewPagerNavigationViewfactoryProvider;
  }

  /**
   * Each call resolves the dependency again and runs the module method again. Nothing is cached
   * here.
   */
  @Override
  public NavigationViewFactory get() {
    return providePagedRemotePickerScreenNavigationViewFactory(module, remotePickerViewPagerNavigationViewfactoryProvider.get());
  }

  public static NavigationViewModule_ProvidePagedRemotePickerScreenNavigationViewFactoryFactory create(NavigationViewModule module, Provider<NavigationViewFactory> remotePickerViewPagerNavigationViewfactoryProvider) {
    return new NavigationViewModule_ProvidePagedRemotePickerScreenNavigationViewFactoryFactory(module, remotePickerViewPagerNavigationViewfactoryProvider);
  }

  /**
   * Static so a component can call the module without building a factory. checkNotNullFromProvides
   * throws a NullPointerException if the module method returns null, so the failure shows up at
   * provision time instead of later at use.
   */
  public static NavigationViewFactory providePagedRemotePickerScreenNavigationViewFactory(NavigationViewModule instance, NavigationViewFactory remotePickerViewPagerNavigationViewfactory) {
    return Preconditions.checkNotNullFromProvides(instance.providePagedRemotePickerScreenNavigationViewFactory(remotePickerViewPagerNavigationViewfactory));
  }
}
