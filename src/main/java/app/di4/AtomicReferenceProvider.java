package app.di4;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Provider for the pending reference produced by the singletons module.
 */
public final class AtomicReferenceProvider implements Ap.e_2<AtomicReference> {
  private final SingletonsModule moduleRef;

  public AtomicReferenceProvider(SingletonsModule moduleRef) {
    this.moduleRef = moduleRef;
  }

  public static AtomicReferenceProvider create(SingletonsModule moduleRef) {
    return new AtomicReferenceProvider(moduleRef);
  }

  /**
   * Every call asks the module again; whether the reference is shared depends on the module.
   */
  public static AtomicReference provideAtomicReference(SingletonsModule instance) {
    return Ap.h_2.d(instance.createPendingReference());
  }

  @Override
  public AtomicReference get() {
    return provideAtomicReference(moduleRef);
  }
}
