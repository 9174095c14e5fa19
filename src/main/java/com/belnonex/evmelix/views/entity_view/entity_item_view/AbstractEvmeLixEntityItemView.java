/*
 * Base for list item views that show one entity with a thumbnail and a selection checkbox. display
 * stores the wrapper, lets the subclass bind its views, then hands the ImageResource the subclass
 * computes to the thumbnail loader. Later thumbnail refreshes reuse the stored wrapper and do
 * nothing until display has run once. A checkbox change goes either to the select-mode listener or
 * to the item listener, depending on the wrapper's mode.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.CompoundButton;

import com.sellalin.zuzik.itemsview.recyclerview.ItemWrapper;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewSelectModeListener;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dal.decor.ImageResource;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemViewListener;
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.EntityItemViewThumbnailLoader;
import com.belnonex.evmelix.views.entity_view.predicate.ShouldShowEncryptionIconPredicate;

import javax.inject.Inject;

public abstract class AbstractEvmeLixEntityItemView<Entity> extends EntityItemView<Entity> implements EvmeLixEntityItemView<Entity> {

    protected final EntityItemViewThumbnailLoader thumbnailLoader;

    @Inject
    protected IFileInfoDecorator fileInfoDecorator;

    @Inject
    protected IShareLinksManager shareLinksManager;

    @Inject
    protected ShouldShowEncryptionIconPredicate shouldShowEncryptionIconPredicate;

    private EvmeLixEntityItemViewListener<Entity> entityItemViewListener;
    private ItemViewSelectModeListener<Entity> itemViewSelectModeListener;

    protected AbstractEvmeLixEntityItemView(Context context, ImageLoader imageLoader, ImageLoaderOptions options) {
        super(context);
        inflateView();
        thumbnailLoader = createThumbnailLoader(imageLoader, options);
    }

    protected abstract void inflateView();

    protected abstract EntityItemViewThumbnailLoader createThumbnailLoader(ImageLoader imageLoader, ImageLoaderOptions options);

    @Override
    public final void setEvmeLixEntityItemViewListener(EvmeLixEntityItemViewListener<Entity> listener) {
        this.entityItemViewListener = listener;
    }

    @Override
    public final void setItemViewSelectModeListener(ItemViewSelectModeListener<Entity> listener) {
        this.itemViewSelectModeListener = listener;
    }

    @Override
    public final void display(ItemWrapper<Entity> itemWrapper) {
        // The wrapper is stored first because configureViews and getImageResource implementations
        // read itemWrapper.
        this.itemWrapper = Optional.of(itemWrapper);
        configureViews();
        thumbnailLoader.display(getImageResource(itemWrapper));
    }

    protected abstract void configureViews();

    @Override
    public final void displayExternalResource(Bitmap image) {
        // Nothing happens if display has not been called yet; otherwise the bitmap is shown
        // against the current item's image resource.
        itemWrapper.transform(this::getImageResource)
                .ifPresent(imageResource -> thumbnailLoader.displayExternalResource(imageResource, image));
    }

    protected abstract ImageResource getImageResource(ItemWrapper<Entity> itemWrapper);

    protected final void updateImageThumbnail() {
        itemWrapper.transform(this::getImageResource)
                .ifPresent(thumbnailLoader::update);
    }

    protected abstract ThumbnailSize getThumbnailSize();

    /**
     * The listener is removed while the state is set, so programmatic updates such as rebinding a
     * recycled row fire no callback. Afterwards this class's own listener is attached, replacing
     * any listener that was there before.
     */
    protected final void setCheckBoxCheckedWithoutCallingListener(CompoundButton checkBox, boolean checked) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
            if (itemWrapper.isPresent()) {
                Entity item = itemWrapper.get().getItem();
                // The revert uses !isChecked, the state before the tap, so the box stays as it was
                // and only the select-mode listener decides the new status. With no listener set,
                // the tap has no lasting effect.
                if (itemWrapper.get().isSelectMode()) {
                    // In select mode the click is only forwarded; the checkbox state is restored
                    setCheckBoxCheckedWithoutCallingListener(checkBox, !isChecked);
                    if (itemViewSelectModeListener != null) {
                        itemViewSelectModeListener.changeSelectStatus(item);
                    }
                } else {
                    // Outside select mode only a change to checked is reported; unchecking calls
                    // no listener.
                    if (isChecked) {
                        if (entityItemViewListener != null) {
                            entityItemViewListener.onCheckboxChecked(item);
                        }
                    }
                }
            }
        }
    };

}
