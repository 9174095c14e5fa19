package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.keys.KeyHolder;

/**
 * Only the static provider method is used; the class is never instantiated.
 */
public abstract class GatewayFactory implements e_2<KeyHolder> {
  public static KeyHolder provideGateway(ModuleBindings instance) {
    return h_2.d(instance.provideKeyHolder());
  }
}
