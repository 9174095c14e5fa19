/*
 * A Dagger Factory that gets an AudioService from ServiceModule.createAudioService on each get().
 * Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import audio.AudioService;

public final class AudioFactory implements Factory<AudioService> {
  private final ServiceModule module;

  public AudioFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AudioService get() {
    return provideAudio(module);
  }

  public static AudioFactory create(ServiceModule module) {
    return new AudioFactory(module);
  }

  /**
   * The static form lets callers build the service from a module without a factory instance.
   */
  public static AudioService provideAudio(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.createAudioService());
  }
}
