/*
 * Produces a ScreenController by passing a ScreenRequest, resolved on every get(), to
 * ProviderModule.createScreen.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.screen.ScreenController;
import app.screen.ScreenRequest;

public final class TokenFactory implements Factory<ScreenController> {
  private final ProviderModule module;

  /**
   * Although named keyProvider, it supplies the ScreenRequest.
   */
  private final Provider<ScreenRequest> keyProvider;

  public TokenFactory(ProviderModule module, Provider<ScreenRequest> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public ScreenController get() {
    return provideToken(module, keyProvider.get());
  }

  public static TokenFactory create(ProviderModule module,
      Provider<ScreenRequest> keyProvider) {
    // Each call builds a new factory around the given module and provider.
    return new TokenFactory(module, keyProvider);
  }

  /**
   * Static path shared by get() and direct callers; a null from createScreen throws a
   * NullPointerException.
   */
  public static ScreenController provideToken(ProviderModule instance, ScreenRequest screenRequest) {
    return Preconditions.checkNotNullFromProvides(instance.createScreen(screenRequest));
  }
}
