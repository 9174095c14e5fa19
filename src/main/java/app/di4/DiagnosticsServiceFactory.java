package app.di4;

import app.diagnostics.DiagnosticsService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class DiagnosticsServiceFactory implements Ap.e_2<DiagnosticsService> {
  public static DiagnosticsService create(DiagnosticsModule instance) {
    return Ap.h_2.d(instance.createDiagnosticsService());
  }
}
