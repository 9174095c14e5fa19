/*
 * List row built on AbstractEntityItemView with its own layout. On large screens its name line
 * shows the bare name instead of the labelled form. On attach it binds the held model again when
 * the thumbnail view is hidden.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import android.content.Context;

import app.image.ImageRequest;
import app.model.FileInfo2;
import app.display2.DefaultScreenQuery;
import com.belnonex.evmelix.R;
import ui.image.ImageSpec;

public class SimpleEntityItemView extends AbstractEntityItemView {
    public SimpleEntityItemView(Context context, EntityItemViewConfig config, ImageRequest imageRequest, ImageSpec imageSpec) {
        super(context, config, imageRequest, imageSpec);
    }

    /**
     * Clears the thumbnail drawable; this relies on createPresenter having set thumbnailView.
     */
    @Override
    protected void releaseResources() {
        thumbnailView.setImageDrawable(null);
    }

    /**
     * Large screens show the bare name. Otherwise it is wrapped in EVMELIX_FILE_LABEL.
     */
    @Override
    protected String getSizeText(final FileInfo2 info) {
        String name = itemModel.formatName(info);
        return (new DefaultScreenQuery().isLargeScreen(getContext())) ?
                "" + name :
                getResources().getString(R.string.EVMELIX_FILE_LABEL, name);
    }

    /**
     * Inflates the selectable row layout into this view itself.
     */
    @Override
    protected void initViews() {
        inflate(getContext(), R.layout.fragment_selectableentity_item_view, this);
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
