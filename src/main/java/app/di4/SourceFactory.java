/*
 * Produces a NetworkAvailability by passing a ReadableTeamfolderCheck, resolved on each get(),
 * through BindingModule.bindSource, which returns that same object.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.taltafen.ReadableTeamfolderCheck;
import availability.NetworkAvailability;

public final class SourceFactory implements Factory<NetworkAvailability> {
  private final BindingModule module;

  /**
   * The provider is read inside get() only, never at construction.
   */
  private final Provider<ReadableTeamfolderCheck> checkProvider;

  public SourceFactory(BindingModule module,
      Provider<ReadableTeamfolderCheck> checkProvider) {
    this.module = module;
    this.checkProvider = checkProvider;
  }

  @Override
  public NetworkAvailability get() {
    return provideSource(module, checkProvider.get());
  }

  public static SourceFactory create(BindingModule module,
      Provider<ReadableTeamfolderCheck> checkProvider) {
    return new SourceFactory(module, checkProvider);
  }

  /**
   * Because bindSource returns its argument, the null check here in effect rejects a null
   * ReadableTeamfolderCheck coming from the provider.
   */
  public static NetworkAvailability provideSource(BindingModule instance,
      ReadableTeamfolderCheck check) {
    return Preconditions.checkNotNullFromProvides(instance.bindSource(check));
  }
}
