/*
 * Dagger members injector for ChromeCastToolbarItemView. It holds a Provider of the toolbar item
 * model, and on each injectMembers call takes a value from it and writes it into the view's
 * package-private field. The static helpers do the same assignment with a value that is already
 * available.
 */
package com.belnonex.evmelix.chromecast.toolbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChromeCastToolbarItemView_MembersInjector implements MembersInjector<ChromeCastToolbarItemView> {
  private final Provider<ChromecastToolbarItemModel> toolbarItemModelProvider;

  public ChromeCastToolbarItemView_MembersInjector(
      Provider<ChromecastToolbarItemModel> toolbarItemModelProvider) {
    this.toolbarItemModelProvider = toolbarItemModelProvider;
  }

  public static MembersInjector<ChromeCastToolbarItemView> create(
      Provider<ChromecastToolbarItemModel> toolbarItemModelProvider) {
    return new ChromeCastToolbarItemView_MembersInjector(toolbarItemModelProvider);
  }

  @Override
  public void injectMembers(ChromeCastToolbarItemView instance) {
    injectToolbarItemModel(instance, toolbarItemModelProvider.get());
  }

  public static void injectToolbarItemModel(ChromeCastToolbarItemView instance,
      ChromecastToolbarItemModel toolbarItemModel) {
    instance.toolbarItemModel = toolbarItemModel;
  }
}
