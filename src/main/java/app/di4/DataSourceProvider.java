package app.di4;

import app.backup.preview.ThemeResolver;
import app.backup.preview2.PreviewSource;
import backup.PairSource;
import factory.PermissionsController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only provider; the cast result of Preconditions.checkNotNullFromProvides is returned as the bound theme resolver.
 */
public abstract class DataSourceProvider implements Factory {
    public static ThemeResolver provideInstance(PreviewSource previewSource, PairSource pairSource, PermissionsController permissionsController) {
        // The media queue result is passed through Preconditions.checkNotNullFromProvides and cast, so a mismatched type fails
        // here with a ClassCastException.
        return (ThemeResolver) Preconditions.checkNotNullFromProvides(WorkerDefaults.createMediaQueue(previewSource, pairSource, permissionsController));
    }
}
