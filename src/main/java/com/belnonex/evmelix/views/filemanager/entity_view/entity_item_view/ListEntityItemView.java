package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import android.content.Context;
import android.view.View;

import app.image.ImageRequest;
import com.belnonex.evmelix.R;
import ui.image.ImageSpec;

/**
 * List row built on AbstractEntityItemView that adds a selection badge shown only for checked
 * items. It supplies its own layout and thumbnail release. On attach, a row whose thumbnail view
 * is hidden binds its held model again.
 */
public class ListEntityItemView extends AbstractEntityItemView {
    private final View selectionIndicator;

    public ListEntityItemView(Context context, EntityItemViewConfig config, ImageRequest imageRequest, ImageSpec imageSpec) {
        super(context, config, imageRequest, imageSpec);

        selectionIndicator = findViewById(R.id.selection_badge);
    }

    @Override
    protected void releaseResources() {
        thumbnailView.setImageDrawable(null);
    }

    /**
     * Runs the shared text, overlay and progress updates first, then shows the badge only when the
     * item is checked.
     */
    @Override
    protected void updateExtras(final EntityItemModel item) {
        super.updateExtras(item);

        selectionIndicator.setVisibility(item.isChecked() ? VISIBLE : GONE);
    }

    @Override
    protected void initViews() {
        inflate(getContext(), R.layout.view_file_entity_item_list_view, this);
    }

    /**
     * Binds the held model again only when the thumbnail view is hidden and a model is present.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (isImageHidden(thumbnailView) && entityHolder.isPresent()) {
            bindEntity(entityHolder.get());
        }
    }
}
