/*
 * Produces an AnnotationView by passing ReviewEvents, resolved on each get(), to
 * ProviderModule.createAnnotation.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics5.ReviewEvents;
import views2.AnnotationView;

public final class ReaderFactory2 implements Factory<AnnotationView> {
  private final ProviderModule module;

  /**
   * The provider is read only inside get(), so ReviewEvents is not built when the factory is
   * constructed.
   */
  private final Provider<ReviewEvents> eventsProvider;

  public ReaderFactory2(ProviderModule module, Provider<ReviewEvents> eventsProvider) {
    this.module = module;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public AnnotationView get() {
    return provideReader(module, eventsProvider.get());
  }

  public static ReaderFactory2 create(ProviderModule module,
      Provider<ReviewEvents> eventsProvider) {
    return new ReaderFactory2(module, eventsProvider);
  }

  /**
   * Static path shared by get() and direct callers; a null from createAnnotation throws a
   * NullPointerException.
   */
  public static AnnotationView provideReader(ProviderModule instance, ReviewEvents events) {
    return Preconditions.checkNotNullFromProvides(instance.createAnnotation(events));
  }
}
