/*
 * Grid tile that shows a thumbnail and a placeholder through a DualViewImageLoader. Its background
 * and selection badge follow the checked state. Unlike the list rows it has no progress presenter.
 * On attach, a tile whose placeholder view is hidden binds its held model again.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import javax.inject.Inject;

import app.di2.AppComponent;
import app.icons.ItemIconProvider;
import app.image.ImageRequest;
import app.image3.DualViewImageLoader;
import app.image3.ImageLoader;
import app.model.FileInfo2;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.R;
import ui.image.ImageSpec;

public class GridEntityItemView extends EntityItemView {
    private final ViewGroup container;
    protected final View selectionBadge;

    @Inject
    ItemIconProvider iconResourceProvider;

    @Inject
    ThumbnailSize thumbnailSize;

    private ImageView thumbnailView4;
    private ImageView placeholderView;

    public GridEntityItemView(Context context, EntityItemViewConfig config, ImageRequest imageRequest, ImageSpec imageSpec) {
        super(context, config, imageRequest, imageSpec);

        // Fills iconResourceProvider and thumbnailSize, which the superclass reads through the
        // getters below.
        AppComponent.from(context).injectEntityG(this);

        selectionBadge = findViewById(R.id.selection_badge);
        container = (ViewGroup) findViewById(R.id.container);
    }

    /**
     * Clears both image views; this relies on createPresenter having assigned them.
     */
    @Override
    protected void releaseResources() {
        thumbnailView4.setImageDrawable(null);
        placeholderView.setImageDrawable(null);
    }

    /**
     * A checked tile gets the indigo gradient and a visible badge; an unchecked tile gets the tile
     * background and no badge. The container is enabled only when the config's filter accepts the
     * file.
     */
    @Override
    protected void updateExtras(final EntityItemModel item) {
        if (item.isChecked()) {
            container.setBackgroundResource(R.drawable.gradient_indigo);
            selectionBadge.setVisibility(VISIBLE);
        } else {
            container.setBackgroundResource(R.drawable.layer_list_bg_tile);
            selectionBadge.setVisibility(GONE);
        }

        container.setEnabled(viewConfig.matches((FileInfo2) item.getEntity()));
    }

    @Override
    protected ImageLoader createPresenter(final ImageRequest request, final ImageSpec spec) {
        thumbnailView4 = findViewById(R.id.image_view);
        placeholderView = findViewById(R.id.placeholder);
        return new DualViewImageLoader(getContext(), request, spec, thumbnailView4, placeholderView);
    }

    @Override
    protected ItemIconProvider getIconImageResourceProvider() {
        return iconResourceProvider;
    }

    @Override
    protected ThumbnailSize getThumbnailSize() {
        return thumbnailSize;
    }

    @Override
    protected void initViews() {
        inflate(getContext(), R.layout.view_file_entity_item_grid_view, this);
    }

    /**
     * Checks the placeholder view, not the thumbnail, before binding the held model again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (isImageHidden(placeholderView) && entityHolder.isPresent()) {
            bindEntity(entityHolder.get());
        }
    }
}
