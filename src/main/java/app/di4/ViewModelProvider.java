/*
 * Takes an EntityViewComponentsBuilder, the type FileListProvider builds, and returns the result
 * of FileManagerModule3.passThroughSelectionView on it, again as an EntityViewComponentsBuilder.
 * Because input and output share a type, whether the same builder comes back or a new one is
 * decided by the module method. get() resolves the input builder from entityProvider on each call.
 */
package app.di4;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelProvider
    implements Factory {

    private final FileManagerModule3 viewComponent;

    private final Provider entityProvider;

    public ViewModelProvider(FileManagerModule3 viewComponent,
            Provider entityProvider) {
        this.viewComponent = viewComponent;
        this.entityProvider = entityProvider;
    }

    public static ViewModelProvider create(FileManagerModule3 viewComponent,
            Provider entityProvider) {
        return new ViewModelProvider(viewComponent, entityProvider);
    }

    public static EntityViewComponentsBuilder provideViewModel(FileManagerModule3 instance,
            EntityViewComponentsBuilder entity) {
        return Preconditions.checkNotNullFromProvides(instance.passThroughSelectionView(entity));
    }

    @Override
    public EntityViewComponentsBuilder get() {
        return provideViewModel(viewComponent, (EntityViewComponentsBuilder) entityProvider.get());
    }
}
