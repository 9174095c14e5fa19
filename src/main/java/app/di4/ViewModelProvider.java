package app.di4;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

/**
 * Factory that passes an EntityViewComponentsBuilder through FileManagerModule3.
 */
public final class ViewModelProvider
    implements Ap.e_2 {

    private final FileManagerModule3 viewComponent;

    private final Qr.a_2 entityProvider;

    public ViewModelProvider(FileManagerModule3 viewComponent,
            Qr.a_2 entityProvider) {
        this.viewComponent = viewComponent;
        this.entityProvider = entityProvider;
    }

    public static ViewModelProvider create(FileManagerModule3 viewComponent,
            Qr.a_2 entityProvider) {
        return new ViewModelProvider(viewComponent, entityProvider);
    }

    public static EntityViewComponentsBuilder provideViewModel(FileManagerModule3 instance,
            EntityViewComponentsBuilder entity) {
        // Input and result have the same type, so this can take one builder and hand back another.
        return Ap.h_2.d(instance.passThroughSelectionView(entity));
    }

    @Override
    public EntityViewComponentsBuilder get() {
        // entityProvider must not resolve back to this factory, or get() would recurse without
        // end.
        return provideViewModel(viewComponent, (EntityViewComponentsBuilder) entityProvider.get());
    }
}
