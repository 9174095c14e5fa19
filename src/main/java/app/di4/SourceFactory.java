package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.taltafen.ReadableTeamfolderCheck;
import availability.NetworkAvailability;

/**
 * Supplies NetworkAvailability as the ReadableTeamfolderCheck itself, through
 * BindingModule.bindSource. ResolverFactory gives the same type differently.
 */
public final class SourceFactory implements e_2<NetworkAvailability> {
  private final BindingModule module;

  private final Qr.a_2<ReadableTeamfolderCheck> keyProvider;

  public SourceFactory(BindingModule module,
      Qr.a_2<ReadableTeamfolderCheck> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public NetworkAvailability get() {
    return provideSource(module, keyProvider.get());
  }

  public static SourceFactory create(BindingModule module,
      Qr.a_2<ReadableTeamfolderCheck> keyProvider) {
    return new SourceFactory(module, keyProvider);
  }

  public static NetworkAvailability provideSource(BindingModule instance,
      ReadableTeamfolderCheck check) {
    // bindSource returns its argument, so the check object is what callers receive.
    return h_2.d(instance.bindSource(check));
  }
}
