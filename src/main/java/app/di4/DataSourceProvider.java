package app.di4;

import app.backup.preview.ThemeResolver;
import app.backup.preview2.PreviewSource;
import backup.PairSource;
import factory.PermissionsController;

/**
 * Static-only provider; the cast result of Ap.h_2.d is returned as the bound theme resolver.
 */
public abstract class DataSourceProvider implements Ap.e_2 {
    public static ThemeResolver provideInstance(PreviewSource previewSource, PairSource pairSource, PermissionsController permissionsController) {
        // The media queue result is passed through Ap.h_2.d and cast, so a mismatched type fails
        // here with a ClassCastException.
        return (ThemeResolver) Ap.h_2.d(ModuleFactories.createMediaQueue(previewSource, pairSource, permissionsController));
    }
}
