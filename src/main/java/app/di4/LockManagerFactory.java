package app.di4;

import lock.LockManager;

/**
 * Builds a LockManager through NetworkModule.
 */
public final class LockManagerFactory implements Ap.e_2<LockManager> {
  private final NetworkModule module;

  public LockManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public LockManager get() {
    return provideLockManager(module);
  }

  public static LockManagerFactory create(NetworkModule module) {
    return new LockManagerFactory(module);
  }

  public static LockManager provideLockManager(NetworkModule instance) {
    // The module returns a new LockManagerImpl on each call, so each get() yields a separate
    // manager.
    return Ap.h_2.d(instance.provideLockManager());
  }
}
