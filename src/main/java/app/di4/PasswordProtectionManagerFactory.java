package app.di4;

import passwordprotection.PasswordProtectionManager;

/**
 * Builds a PasswordProtectionManager from SecurityModule, with no further inputs.
 */
public final class PasswordProtectionManagerFactory implements Ap.e_2<PasswordProtectionManager> {
  private final SecurityModule module;

  public PasswordProtectionManagerFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public PasswordProtectionManager get() {
    // This class caches nothing. Each get() asks the module again.
    return providePasswordProtectionManager(module);
  }

  public static PasswordProtectionManagerFactory create(SecurityModule module) {
    return new PasswordProtectionManagerFactory(module);
  }

  public static PasswordProtectionManager providePasswordProtectionManager(SecurityModule instance) {
    // Whether repeated calls share one manager depends on the module method, not on this factory.
    return Ap.h_2.d(instance.providePasswordProtectionManager());
  }
}
