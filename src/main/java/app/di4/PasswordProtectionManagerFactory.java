/*
 * Supplies a PasswordProtectionManager from SecurityModule.providePasswordProtectionManager; the
 * factory stores only the module, and a null result from the module fails with
 * NullPointerException rather than reaching the caller.
 */
package app.di4;

import passwordprotection.PasswordProtectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordProtectionManagerFactory implements Factory<PasswordProtectionManager> {
  private final SecurityModule module;

  public PasswordProtectionManagerFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public PasswordProtectionManager get() {
    return providePasswordProtectionManager(module);
  }

  /**
   * Returns a new factory per call; get() does not cache the manager.
   */
  public static PasswordProtectionManagerFactory create(SecurityModule module) {
    return new PasswordProtectionManagerFactory(module);
  }

  public static PasswordProtectionManager providePasswordProtectionManager(SecurityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePasswordProtectionManager());
  }
}
