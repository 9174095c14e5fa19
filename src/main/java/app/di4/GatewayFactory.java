/*
 * Offers only the static provideGateway, which returns the result of
 * ModuleBindings.provideKeyHolder after rejecting null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.keys.KeyHolder;

public abstract class GatewayFactory implements Factory<KeyHolder> {
  public static KeyHolder provideGateway(ModuleBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyHolder());
  }
}
