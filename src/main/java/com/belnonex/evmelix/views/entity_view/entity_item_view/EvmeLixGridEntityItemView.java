/*
 * Grid cell view for a file that shows a thumbnail image beside a file-type icon and marks
 * selection with a highlight background and a visible border. It provides the grid layout, a grid
 * thumbnail loader and an injected @GridItem thumbnail size to its base view. When the view is
 * attached again without a bitmap, it redisplays the bound item. cleanUp empties both image views.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellalin.zuzik.itemsview.recyclerview.ItemWrapper;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.GridItem;
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.EntityItemViewThumbnailLoader;
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.GridEntityItemViewThumbnailLoader;

import javax.inject.Inject;

public class EvmeLixGridEntityItemView extends AbstractEvmeLixFileInfoItemView {
    /**
     * Filled by inject(this) in the constructor and null until that call.
     */
    @Inject
    @GridItem
    ThumbnailSize thumbnailSize;
    private final ViewGroup rlRootContent;
    private final View ivImageBorder;
    /**
     * Not final, because these are assigned in createThumbnailLoader rather than in this
     * constructor.
     */
    private ImageView ivImage;
    private ImageView ivFileIcon;

    public EvmeLixGridEntityItemView(Context context, EntityItemViewComponent<FileInfo> itemViewComponent,
                                     ImageLoader imageLoader, ImageLoaderOptions imageOptions) {
        super(context, itemViewComponent, imageLoader, imageOptions);
        // Field injection can run only after super(...), since Java requires the superclass
        // constructor to finish first.
        AppComponent.from(context).inject(this);
        ivImageBorder = findViewById(R.id.ivImageBorder);
        rlRootContent = (ViewGroup) findViewById(R.id.rlRootContent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A bound cell whose image view holds no bitmap, for example after cleanUp nulled it, is
        // displayed again when it returns to the window.
        if (hasNoBitmap(ivImage) && itemWrapper.isPresent()) {
            display(itemWrapper.get());
        }
    }

    @Override
    protected void inflateView() {
        inflate(getContext(), R.layout.view_evmelix_grid_file_item, this);
    }

    @Override
    protected EntityItemViewThumbnailLoader createThumbnailLoader(ImageLoader imageLoader, ImageLoaderOptions options) {
        // The image views are looked up here so they exist before the loader that holds them is
        // created. This needs the grid layout to be inflated already.
        ivFileIcon = (ImageView) findViewById(R.id.ivFileIcon);
        ivImage = (ImageView) findViewById(R.id.ivImage);
        return new GridEntityItemViewThumbnailLoader(getContext(), imageLoader, options, ivFileIcon, ivImage);
    }

    @Override
    protected ThumbnailSize getThumbnailSize() {
        return thumbnailSize;
    }

    @Override
    protected void cleanUp() {
        // Both image views are cleared. ivImage is the one checked for a missing bitmap on attach.
        ivFileIcon.setImageDrawable(null);
        ivImage.setImageBitmap(null);
    }

    @Override
    protected void configureViews(ItemWrapper<FileInfo> wrapper) {

        // Selected cells get the selected-grid background and a visible border. Other cells get
        // the plain border background, and the border view is GONE so it takes no space.
        if (wrapper.isSelected()) {
            rlRootContent.setBackgroundResource(R.drawable.selector_shape_selected_grid_item);
            ivImageBorder.setVisibility(VISIBLE);
        } else {
            rlRootContent.setBackgroundResource(R.drawable.selector_file_item_border_background);
            ivImageBorder.setVisibility(GONE);
        }

        // This override does not call super.configureViews, so only the selection look and the
        // enabled state are set here.
        final boolean isEnabled = itemViewComponent.enableStrategy.enabled(wrapper.getItem());
        rlRootContent.setEnabled(isEnabled);
    }

}
