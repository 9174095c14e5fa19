/*
 * Supplies a SortKeyProvider from FilterModule.Companion.createCollatorProvider. The factory has
 * no state, so create() hands out one shared instance.
 */
package app.di4;

import app.ordering.SortKeyProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SortKeyProviderFactory implements Factory<SortKeyProvider> {
  @Override
  public SortKeyProvider get() {
    return provideSortKeyProvider();
  }

  public static SortKeyProviderFactory create() {
    // Returns the same factory on every call.
    return InstanceHolder.instance();
  }

  public static SortKeyProvider provideSortKeyProvider() {
    return Preconditions.checkNotNullFromProvides(FilterModule.Companion.createCollatorProvider());
  }

  // The holder's static field is initialized when instance() is first called, and the JVM performs
  // that class initialization once and thread-safely.
  private abstract static class InstanceHolder {
    private static final SortKeyProviderFactory INSTANCE = new SortKeyProviderFactory();

    static SortKeyProviderFactory instance() {
      return INSTANCE;
    }
  }
}
