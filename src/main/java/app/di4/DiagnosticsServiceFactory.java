/*
 * Holds only a static helper that asks a DiagnosticsModule for its DiagnosticsService and rejects
 * a null result.
 */
package app.di4;

import app.diagnostics.DiagnosticsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class DiagnosticsServiceFactory implements Factory<DiagnosticsService> {
  // Returns the service itself, not a factory. The class is abstract, so this static method is its
  // only entry point.
  public static DiagnosticsService create(DiagnosticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createDiagnosticsService());
  }
}
