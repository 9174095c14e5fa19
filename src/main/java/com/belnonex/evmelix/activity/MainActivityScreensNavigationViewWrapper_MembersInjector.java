/*
 * Fills the injectable fields of the main navigation container from six providers. injectMembers
 * asks each provider for a value and hands it to a static setter that writes the matching
 * package-private field. The static setters can also be called alone to set one field. The
 * container depends on this running before its constructor reads those fields.
 */
package com.belnonex.evmelix.activity;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.api.bll.file.transformation.public_file.LocalToTeamfolderFilePathTransformation;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.dependency_injection.factories.FavoriteFilesViewAssistedFactory;
import com.belnonex.evmelix.dependency_injection.factories.SharedFilesViewAssistedFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PublicFilesTab;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.RemoteFilesTab;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityScreensNavigationViewWrapper_MembersInjector implements MembersInjector<MainActivityScreensNavigationViewWrapper> {
  /**
   * Each provider is kept rather than its value, so a fresh get() happens on every injection and
   * the binding's scope decides whether instances are shared.
   */
  private final Provider<SharedFilesViewAssistedFactory> sharedFilesViewAssistedFactoryProvider;

  private final Provider<FavoriteFilesViewAssistedFactory> favoriteFilesViewAssistedFactoryProvider;

  private final Provider<NavigationViewFactory> remoteFilesTabViewFactoryProvider;

  private final Provider<NavigationViewFactory> publicFilesTabViewFactoryProvider;

  private final Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider;

  private final Provider<LocalToTeamfolderFilePathTransformation> localToTeamfolderFilePathTransformationProvider;

  /**
   * Stores the providers without calling them, so building the injector does not create any
   * dependency.
   */
  public MainActivityScreensNavigationViewWrapper_MembersInjector(
      Provider<SharedFilesViewAssistedFactory> sharedFilesViewAssistedFactoryProvider,
      Provider<FavoriteFilesViewAssistedFactory> favoriteFilesViewAssistedFactoryProvider,
      Provider<NavigationViewFactory> remoteFilesTabViewFactoryProvider,
      Provider<NavigationViewFactory> publicFilesTabViewFactoryProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider,
      Provider<LocalToTeamfolderFilePathTransformation> localToTeamfolderFilePathTransformationProvider) {
    this.sharedFilesViewAssistedFactoryProvider = sharedFilesViewAssistedFactoryProvider;
    this.favoriteFilesViewAssistedFactoryProvider = favoriteFilesViewAssistedFactoryProvider;
    this.remoteFilesTabViewFactoryProvider = remoteFilesTabViewFactoryProvider;
    this.publicFilesTabViewFactoryProvider = publicFilesTabViewFactoryProvider;
    this.localToRemoteFilePathTransformationProvider = localToRemoteFilePathTransformationProvider;
    this.localToTeamfolderFilePathTransformationProvider = localToTeamfolderFilePathTransformationProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, so an injector can be obtained from
   * the providers alone.
   */
  public static MembersInjector<MainActivityScreensNavigationViewWrapper> create(
      Provider<SharedFilesViewAssistedFactory> sharedFilesViewAssistedFactoryProvider,
      Provider<FavoriteFilesViewAssistedFactory> favoriteFilesViewAssistedFactoryProvider,
      Provider<NavigationViewFactory> remoteFilesTabViewFactoryProvider,
      Provider<NavigationViewFactory> publicFilesTabViewFactoryProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider,
      Provider<LocalToTeamfolderFilePathTransformation> localToTeamfolderFilePathTransformationProvider) {
    return new MainActivityScreensNavigationViewWrapper_MembersInjector(sharedFilesViewAssistedFactoryProvider, favoriteFilesViewAssistedFactoryProvider, remoteFilesTabViewFactoryProvider, publicFilesTabViewFactoryProvider, localToRemoteFilePathTransformationProvider, localToTeamfolderFilePathTransformationProvider);
  }

  /**
   * Order matters only in that all six fields are set before this returns; each setter writes an
   * independent field.
   */
  @Override
  public void injectMembers(MainActivityScreensNavigationViewWrapper instance) {
    // get() runs here, so a failing provider stops injection and leaves the later fields unset.
    injectSharedFilesViewAssistedFactory(instance, sharedFilesViewAssistedFactoryProvider.get());
    injectFavoriteFilesViewAssistedFactory(instance, favoriteFilesViewAssistedFactoryProvider.get());
    injectRemoteFilesTabViewFactory(instance, remoteFilesTabViewFactoryProvider.get());
    injectPublicFilesTabViewFactory(instance, publicFilesTabViewFactoryProvider.get());
    injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationProvider.get());
    injectLocalToTeamfolderFilePathTransformation(instance, localToTeamfolderFilePathTransformationProvider.get());
  }

  /**
   * Writes straight to the field with no null check, so a null from the provider is stored as is.
   */
  public static void injectSharedFilesViewAssistedFactory(
      MainActivityScreensNavigationViewWrapper instance,
      SharedFilesViewAssistedFactory sharedFilesViewAssistedFactory) {
    instance.sharedFilesViewAssistedFactory = sharedFilesViewAssistedFactory;
  }

  public static void injectFavoriteFilesViewAssistedFactory(
      MainActivityScreensNavigationViewWrapper instance,
      FavoriteFilesViewAssistedFactory favoriteFilesViewAssistedFactory) {
    instance.favoriteFilesViewAssistedFactory = favoriteFilesViewAssistedFactory;
  }

  /**
   * The qualifier matches the one on the field, which keeps the two NavigationViewFactory bindings
   * for the remote and public tabs apart.
   */
  @RemoteFilesTab
  public static void injectRemoteFilesTabViewFactory(
      MainActivityScreensNavigationViewWrapper instance,
      NavigationViewFactory remoteFilesTabViewFactory) {
    instance.remoteFilesTabViewFactory = remoteFilesTabViewFactory;
  }

  /**
   * Same type as the remote tab factory; only the qualifier tells which binding lands in this
   * field.
   */
  @PublicFilesTab
  public static void injectPublicFilesTabViewFactory(
      MainActivityScreensNavigationViewWrapper instance,
      NavigationViewFactory publicFilesTabViewFactory) {
    instance.publicFilesTabViewFactory = publicFilesTabViewFactory;
  }

  /**
   * The qualifier picks which String-to-String transformation is used, since more than one may
   * exist for that type.
   */
  @LocalToRemoteFilePath
  public static void injectLocalToRemoteFilePathTransformation(
      MainActivityScreensNavigationViewWrapper instance,
      Transformation<String, String> localToRemoteFilePathTransformation) {
    instance.localToRemoteFilePathTransformation = localToRemoteFilePathTransformation;
  }

  public static void injectLocalToTeamfolderFilePathTransformation(
      MainActivityScreensNavigationViewWrapper instance,
      LocalToTeamfolderFilePathTransformation localToTeamfolderFilePathTransformation) {
    instance.localToTeamfolderFilePathTransformation = localToTeamfolderFilePathTransformation;
  }
}
