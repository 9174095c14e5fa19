/*
 * Supplies a TokenHolder by passing a Context, a CipherWrapper and a PreferenceSettingsManager to
 * provideSessionStore on the stored NetworkModule2. get() resolves all three Providers on every
 * call and hands them to the static provideSettingsManager in that fixed order. That order must
 * match the first, second and third parameters of provideSessionStore.
 */
package app.di4;

import android.content.Context;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.sync4.TokenHolder;
import crypto.cipher.CipherWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleSettingsFactory implements Factory<TokenHolder> {
  private final NetworkModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the CipherWrapper that becomes the second argument to provideSessionStore.
   */
  private final Provider<CipherWrapper> authProvider;

  /**
   * Resolved last; its value is passed as the third argument.
   */
  private final Provider<PreferenceSettingsManager> managerProvider;

  public ModuleSettingsFactory(NetworkModule2 module, Provider<Context> contextProvider,
      Provider<CipherWrapper> authProvider, Provider<PreferenceSettingsManager> managerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TokenHolder get() {
    return provideSettingsManager(module, contextProvider.get(), authProvider.get(), managerProvider.get());
  }

  public static ModuleSettingsFactory create(NetworkModule2 module,
      Provider<Context> contextProvider, Provider<CipherWrapper> authProvider,
      Provider<PreferenceSettingsManager> managerProvider) {
    return new ModuleSettingsFactory(module, contextProvider, authProvider, managerProvider);
  }

  public static TokenHolder provideSettingsManager(NetworkModule2 instance, Context first,
      CipherWrapper second, PreferenceSettingsManager third) {
    // A null from provideSessionStore makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStore(first, second, third));
  }
}
