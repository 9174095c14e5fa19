/*
 * List row that shows a file's name, size, progress and checked state. Its fields are injected in
 * the constructor before the progress presenter is built from them. updateExtras drives each bind.
 * The image view is found in createPresenter and cleared in releaseResources. While the row is
 * attached the progress presenter runs, and on attach a row whose image view is hidden binds its
 * held model again.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import com.belnonex.evmelix.core.views.view_wrappers.TextViewWrapper;
import app.common.FileSizeFormatter;
import app.di2.AppComponent;
import app.icons.ItemIconProvider;
import app.image.ImageRequest;
import app.image3.ImageLoader;
import app.image3.SingleViewImageLoader;
import app.model.FileInfo2;
import app.notifier.Notifier;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.R;
import progress.ProgressPresenter;
import ui.image.ImageSpec;
import app.display2.DefaultScreenQuery;

public class BasicEntityItemView extends EntityItemView {
    private final TextView nameView;
    private final TextView detailsView;
    private final View selectionOverlay;
    private final ProgressPresenter progressController;

    @Inject
    Notifier thumbnailCache3;

    private ImageView thumbnailView3;

    @Inject
    ItemIconProvider iconResourceProvider;

    @Inject
    ThumbnailSize thumbnailSize;

    public BasicEntityItemView(Context context, EntityItemViewConfig config, ImageRequest imageRequest, ImageSpec imageSpec) {
        super(context, config, imageRequest, imageSpec);

        // Must come before building the progress presenter, which reads the injected
        // thumbnailCache3.
        AppComponent.from(context).injectEntityView(this);

        nameView = findViewById(R.id.name);
        detailsView = findViewById(R.id.extra_info);
        selectionOverlay = findViewById(R.id.selection_overlay);

        progressController = new ProgressPresenter(
                thumbnailCache3,
                findViewById(R.id.progress_bar),
                findViewById(R.id.pause_overlay));
    }

    /**
     * Large screens show the bare name. Other screens wrap it in the EVMELIX_FILE_LABEL format
     * string.
     */
    private String getNameText(final FileInfo2 info) {
        String name = itemModel.formatName(info);
        return (new DefaultScreenQuery().isLargeScreen(getContext())) ?
                "" + name :
                getResources().getString(R.string.EVMELIX_FILE_LABEL, name);
    }

    /**
     * Drops the drawable from the thumbnail; this relies on createPresenter having already
     * assigned thumbnailView3.
     */
    @Override
    protected void releaseResources() {
        thumbnailView3.setImageDrawable(null);
    }

    /**
     * A checked item gets the selected colour. An unchecked item gets the bg_list_item drawable,
     * not a plain colour. The overlay is enabled only when the config's filter accepts the file.
     * The name goes through getNameText and the detail line through getSizeText, so subclasses can
     * change the size text without touching this method.
     */
    @Override
    protected void updateExtras(final EntityItemModel item) {
        progressController.setItem((FileInfo2) item.getEntity());

        if (item.isChecked()) {
            selectionOverlay.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.selected));
        } else {
            selectionOverlay.setBackgroundResource(R.drawable.bg_list_item);
        }

        selectionOverlay.setEnabled(viewConfig.matches((FileInfo2) item.getEntity()));

        new TextViewWrapper<>(nameView).setText(getNameText((FileInfo2) item.getEntity()));
        new TextViewWrapper<>(detailsView).setText(getSizeText((FileInfo2) item.getEntity()));
    }

    /**
     * Formats the raw stored size; it is protected so CryptAwareEntityItemView can substitute a
     * converted size.
     */
    protected String getSizeText(final FileInfo2 info) {
        return FileSizeFormatter.format(info.getSize(), getContext());
    }

    @Override
    protected ImageLoader createPresenter(final ImageRequest request, final ImageSpec spec) {
        thumbnailView3 = findViewById(R.id.image_view);
        return new SingleViewImageLoader(getContext(), request, spec, thumbnailView3);
    }

    @Override
    protected ItemIconProvider getIconImageResourceProvider() {
        return iconResourceProvider;
    }

    @Override
    protected ThumbnailSize getThumbnailSize() {
        return thumbnailSize;
    }

    /**
     * Inflates the basic row layout into this view itself.
     */
    @Override
    protected void initViews() {
        inflate(getContext(), R.layout.view_file_entity_item_basic_view, this);
    }

    /**
     * Starts progress updates, then binds the held model again if the thumbnail view reports
     * hidden and a model is present.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        progressController.start();

        if (isImageHidden(thumbnailView3) && entityHolder.isPresent()) {
            bindEntity(entityHolder.get());
        }
    }

    /**
     * Stops progress before the superclass detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        progressController.stop();

        super.onDetachedFromWindow();
    }
}
