/*
 * Dagger members injector for the video preview strategy. It holds one provider and, on
 * injectMembers, assigns the IScreenConfiguration it returns directly to the package-private
 * field. The static create and injectScreenConfiguration methods let components build the injector
 * or set the field without an instance.
 */
package com.belnonex.evmelix.chromecast.preview;

import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPreviewSourceStrategy_MembersInjector
        implements MembersInjector<VideoPreviewSourceStrategy> {
  private final Provider<IScreenConfiguration> screenConfigurationProvider;

  public VideoPreviewSourceStrategy_MembersInjector(
      Provider<IScreenConfiguration> screenConfigurationProvider) {
    this.screenConfigurationProvider = screenConfigurationProvider;
  }

  public static MembersInjector<VideoPreviewSourceStrategy> create(
      Provider<IScreenConfiguration> screenConfigurationProvider) {
    return new VideoPreviewSourceStrategy_MembersInjector(screenConfigurationProvider);
  }

  @Override
  public void injectMembers(VideoPreviewSourceStrategy instance) {
    // The provider's get is called once per injection, so its scoping decides whether instances
    // are shared.
    injectScreenConfiguration(instance, screenConfigurationProvider.get());
  }

  public static void injectScreenConfiguration(
      VideoPreviewSourceStrategy instance,
      IScreenConfiguration screenConfiguration) {
    instance.screenConfiguration = screenConfiguration;
  }
}
