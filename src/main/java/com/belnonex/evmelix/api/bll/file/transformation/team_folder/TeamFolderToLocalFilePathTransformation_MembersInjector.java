/*
 * Sets the path provider field of a TeamFolderToLocalFilePathTransformation. The instance holds a
 * Provider and asks it for a value on each injectMembers call, then passes that value to the
 * static helper, which writes the field. Callers that already have a provider value can call the
 * static helper directly and skip the Provider.
 */
package com.belnonex.evmelix.api.bll.file.transformation.team_folder;

import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the package-visible evmelixPathProvider field on an existing
 * instance.
 */
public final class TeamFolderToLocalFilePathTransformation_MembersInjector implements MembersInjector<TeamFolderToLocalFilePathTransformation> {
  private final Provider<EvmelixPathProvider> evmelixPathProvider;

  public TeamFolderToLocalFilePathTransformation_MembersInjector(Provider<EvmelixPathProvider> evmelixPathProvider) {  
    this.evmelixPathProvider = evmelixPathProvider;
  }

  public static MembersInjector<TeamFolderToLocalFilePathTransformation> create(Provider<EvmelixPathProvider> evmelixPathProvider) {  
      return new TeamFolderToLocalFilePathTransformation_MembersInjector(evmelixPathProvider);
  }

  @Override
  public void injectMembers(TeamFolderToLocalFilePathTransformation instance) {  
    // get is called once per injected instance, so whether instances share one provider depends on
    // how the Provider is scoped.
    injectEvmelixPathProvider(instance, evmelixPathProvider.get());
  }

  public static void injectEvmelixPathProvider(TeamFolderToLocalFilePathTransformation instance, EvmelixPathProvider evmelixPathProvider) {  
    // A plain field write with no checks, so a null argument leaves the field null.
    instance.evmelixPathProvider = evmelixPathProvider;
  }
}
