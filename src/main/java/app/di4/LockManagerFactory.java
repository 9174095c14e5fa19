/*
 * Supplies a LockManager through NetworkModule.provideLockManager, which builds a new
 * LockManagerImpl on each call, so every get() on this factory returns a distinct instance unless
 * a caller caches it.
 */
package app.di4;

import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockManagerFactory implements Factory<LockManager> {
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
    return Preconditions.checkNotNullFromProvides(instance.provideLockManager());
  }
}
