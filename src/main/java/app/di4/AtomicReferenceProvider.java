/*
 * Supplies an AtomicReference to Dagger by calling createPendingReference on the held
 * SingletonsModule. The module is called again on each get call, and nothing is cached here.
 */
package app.di4;

import java.util.concurrent.atomic.AtomicReference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AtomicReferenceProvider implements Factory<AtomicReference> {
  private final SingletonsModule moduleRef;

  public AtomicReferenceProvider(SingletonsModule moduleRef) {
    this.moduleRef = moduleRef;
  }

  public static AtomicReferenceProvider create(SingletonsModule moduleRef) {
    return new AtomicReferenceProvider(moduleRef);
  }

  /**
   * Can be called without a factory instance; a null from createPendingReference makes
   * Preconditions.checkNotNullFromProvides throw NullPointerException.
   */
  public static AtomicReference provideAtomicReference(SingletonsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createPendingReference());
  }

  @Override
  public AtomicReference get() {
    return provideAtomicReference(moduleRef);
  }
}
