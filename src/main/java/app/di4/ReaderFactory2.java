package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.analytics5.ReviewEvents;
import views2.AnnotationView;

/**
 * Supplies an AnnotationView from ReviewEvents, looked up again on every get().
 */
public final class ReaderFactory2 implements e_2<AnnotationView> {
  private final ProviderModule module;

  private final Qr.a_2<ReviewEvents> keyProvider;

  public ReaderFactory2(ProviderModule module, Qr.a_2<ReviewEvents> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public AnnotationView get() {
    return provideReader(module, keyProvider.get());
  }

  public static ReaderFactory2 create(ProviderModule module,
      Qr.a_2<ReviewEvents> keyProvider) {
    return new ReaderFactory2(module, keyProvider);
  }

  /**
   * The view comes from createAnnotation.
   */
  public static AnnotationView provideReader(ProviderModule instance, ReviewEvents events) {
    return h_2.d(instance.createAnnotation(events));
  }
}
