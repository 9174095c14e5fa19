/*
 * Exposes a FileItemFormatterImpl as a FileItemFormatter by passing it through
 * AppModule.bindCache. Consumers depend on the FileItemFormatter type, while sourceProvider
 * supplies the implementation. Each get() asks sourceProvider again, and a null from bindCache
 * ends in NullPointerException.
 */
package app.di4;

import files.FileItemFormatter;
import files.FileItemFormatterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenProvider
    implements Factory {

    private final AppModule coreComponent;

    private final Provider sourceProvider;

    public ScreenProvider(AppModule coreComponent,
            Provider sourceProvider) {
        this.coreComponent = coreComponent;
        this.sourceProvider = sourceProvider;
    }

    public static ScreenProvider create(AppModule coreComponent,
            Provider sourceProvider) {
        return new ScreenProvider(coreComponent, sourceProvider);
    }

    public static FileItemFormatter provideScreen(AppModule instance,
            FileItemFormatterImpl source) {
        return Preconditions.checkNotNullFromProvides(instance.bindCache(source));
    }

    @Override
    public FileItemFormatter get() {
        return provideScreen(coreComponent, (FileItemFormatterImpl) sourceProvider.get());
    }
}
