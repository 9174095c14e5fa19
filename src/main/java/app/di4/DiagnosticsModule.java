/*
 * Returns a new DefaultDiagnosticsService, typed as DiagnosticsService, on every call, so no
 * instance is shared.
 */
package app.di4;

import diagnostics.DiagnosticsService;
import diagnostics.DefaultDiagnosticsService;

public class DiagnosticsModule {
    DiagnosticsService createDiagnosticsService() {
        DefaultDiagnosticsService service = new DefaultDiagnosticsService();
        return service;
    }
}
