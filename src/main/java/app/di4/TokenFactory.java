package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.screen.ScreenController;
import app.screen.ScreenRequest;

/**
 * Supplies a ScreenController for a ScreenRequest that is looked up again on every get().
 */
public final class TokenFactory implements e_2<ScreenController> {
  private final ProviderModule module;

  private final Qr.a_2<ScreenRequest> keyProvider;

  public TokenFactory(ProviderModule module, Qr.a_2<ScreenRequest> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public ScreenController get() {
    return provideToken(module, keyProvider.get());
  }

  public static TokenFactory create(ProviderModule module,
      Qr.a_2<ScreenRequest> keyProvider) {
    return new TokenFactory(module, keyProvider);
  }

  /**
   * The controller comes from createScreen.
   */
  public static ScreenController provideToken(ProviderModule instance, ScreenRequest screenRequest) {
    return h_2.d(instance.createScreen(screenRequest));
  }
}
