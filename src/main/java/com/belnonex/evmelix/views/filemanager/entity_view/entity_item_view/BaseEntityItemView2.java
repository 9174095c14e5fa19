/*
 * Base list-item view that binds one entity model, refreshes its views through subclass hooks and
 * hands its thumbnail to an image presenter. bindEntity stores the model in entityHolder, then
 * calls updateViews and binds the presenter with the IndexedFile that createThumbnailItem builds.
 * setThumbnail and refreshThumbnail reuse that same conversion. A shared checked-change listener
 * turns check-box taps into click or long-click callbacks, and setCheckedSilently lets subclasses
 * change the box without firing it.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import app.icons.ItemIconProvider;
import app.image.ImageRequest;
import app.image3.ImageLoader;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import files.FileItemFormatter;
import files.IndexedFile;
import files.sharing.LibrarySnapshotSource;
import ui.image.ImageSpec;

import app.result.Result;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.CompoundButton;

public abstract class BaseEntityItemView2 extends BaseEntityItemView implements EntityItemViewListenerHost {

    protected final ImageLoader presenter;

    private EntityItemViewListener entityItemViewListener;
    private ItemViewSelectModeListener selectModeListener;
    protected FileItemFormatter itemModel;
    protected LibrarySnapshotSource itemSelection;

    /**
     * initViews runs inside this constructor, before any subclass constructor body or subclass
     * field initializer and before presenter is assigned, so subclass initViews code can rely on
     * none of them.
     */
    protected BaseEntityItemView2(Context context, ImageRequest request, ImageSpec spec) {
        super(context);
        initViews();
        presenter = createPresenter(request, spec);
    }

    protected abstract void initViews();

    protected abstract ImageLoader createPresenter(ImageRequest request, ImageSpec spec);

    protected abstract void updateViews();

    protected abstract ItemIconProvider getIconImageResourceProvider();

    protected abstract IndexedFile createThumbnailItem(EntityItemModel item);

    protected abstract ThumbnailSize getThumbnailSize();

    /**
     * On a selected model the tap is reverted and reported as a long click. Otherwise only a
     * change to checked reports a click, so unchecking an unselected item notifies nobody. Nothing
     * happens while no entity is bound.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (entityHolder.isPresent()) {
                Object item = entityHolder.get().getEntity();
                if (entityHolder.get().isSelected()) {
                    // Undo the toggle and let the select-mode listener handle the tap
                    setCheckedSilently(compoundButton, !isChecked);
                    if (selectModeListener != null) {
                        selectModeListener.onEntityLongClicked(item);
                    }
                } else {
                    if (isChecked && entityItemViewListener != null) {
                        entityItemViewListener.onEntityClicked(item);
                    }
                }
            }
        }
    };

    @Override
    public final void bindEntity(EntityItemModel entity) {
        // updateViews reads the model back from entityHolder, so it has to be stored first.
        entityHolder = Result.of(entity);
        updateViews();
        presenter.bind(createThumbnailItem(entity));
    }

    @Override
    public final void setThumbnail(Bitmap thumbnail) {
        // Does nothing when no entity is bound; otherwise the bitmap goes to the presenter
        // together with the IndexedFile built for the current model.
        entityHolder.map(item -> createThumbnailItem(item))
                .ifPresent(file -> applyThumbnail(thumbnail, file));
    }

    private void applyThumbnail(Bitmap thumbnail, IndexedFile indexedFile) {
        presenter.loadWithBitmap(indexedFile, thumbnail);
    }

    // Changes the checked state without notifying the checked-change listener
    protected final void setCheckedSilently(CompoundButton checkBox, boolean check) {
        // The listener put back is always this class's own, so any other listener set on the box
        // is replaced.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(check);
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    protected final void refreshThumbnail() {
        entityHolder.map(item -> createThumbnailItem(item))
                .ifPresent(file -> presenter.submit(file));
    }

    @Override
    public final void setEvmeLixEntityItemViewListener(EntityItemViewListener listener) {
        entityItemViewListener = listener;
    }

    @Override
    public final void setItemViewSelectModeListener(ItemViewSelectModeListener listener) {
        selectModeListener = listener;
    }
}
