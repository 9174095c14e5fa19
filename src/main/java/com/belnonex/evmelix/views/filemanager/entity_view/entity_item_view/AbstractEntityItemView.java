/*
 * Shared base for list-style file rows: each bind fills two text rows, a selection overlay, a
 * progress indicator and either a checkbox or a "more" menu button from the item's FileInfo2. The
 * constructor must first ask the app component to inject the fields, because the icon provider and
 * the progress presenter are built from those injected values. On each bind, updateCheckBox and
 * updateExtras push the current model into the views. The progress presenter runs only between
 * attach and detach. Subclasses supply the layout, release the thumbnail and rely on
 * createPresenter having stored thumbnailView.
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
import app.icons.FileIconProvider;
import app.icons.ItemIconProvider;
import app.icons2.FolderIconProvider;
import app.icons2.IconSet;
import app.icons2.SelectedFolderIconProvider;
import app.image.ImageRequest;
import app.image3.ImageLoader;
import app.image3.SingleViewImageLoader;
import app.model.FileInfo2;
import app.notifier.Notifier;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.views.filemanager.screen.search.MoreMenuListener;
import progress.ProgressPresenter;
import ui.image.ImageSpec;

public abstract class AbstractEntityItemView extends EntityItemView {
    private final TextView nameView;
    private final TextView detailsView;
    private final ImageView moreMenuButton;
    private final View selectionOverlay;
    /**
     * Protected so subclasses can reach it; it is wired to the progress bar and pause overlay
     * found in this view's layout.
     */
    protected final ProgressPresenter progressController;

    @Inject
    ThumbnailSize thumbnailSize;

    @Inject
    IconSet iconSet;

    @Inject
    FileIconProvider fileIconProvider;

    @Inject
    Notifier thumbnailCache2;

    protected ImageView thumbnailView;

    private final ItemIconProvider iconResourceProvider;
    /**
     * Stays null until setOnMoreMenuClickListener is called; while it is null, clicks on the more
     * button do nothing.
     */
    private MoreMenuListener moreMenuListener;

    public AbstractEntityItemView(Context context, EntityItemViewConfig config, ImageRequest imageRequest, ImageSpec imageSpec) {
        super(context, config, imageRequest, imageSpec);

        // Must run before the lines below, since the icon provider and the progress presenter read
        // the injected iconSet, fileIconProvider and thumbnailCache2, which would still be null
        // otherwise.
        AppComponent.from(context).injectEntityA(this);

        // Combines the per-file icon provider with an icon set built from the plain-folder and
        // selected-folder providers.
        iconResourceProvider = new ItemIconProvider(
                fileIconProvider,
                iconSet.create(new FolderIconProvider(), new SelectedFolderIconProvider()));

        moreMenuButton = findViewById(R.id.more_menu_btn);

        nameView = findViewById(R.id.name);
        detailsView = findViewById(R.id.extra_info);

        selectionOverlay = findViewById(R.id.selection_overlay);

        // The progress bar and pause overlay are looked up in this view's hierarchy, so the layout
        // must already be inflated when the constructor gets here.
        progressController = new ProgressPresenter(
                thumbnailCache2,
                findViewById(R.id.progress_bar),
                findViewById(R.id.pause_overlay));
    }

    private String formatSize(final FileInfo2 info) {
        return FileSizeFormatter.format(info.getSize(), getContext());
    }

    private void notifyMoreMenuClicked(final EntityItemModel model) {
        moreMenuListener.onClick((FileInfo2) model.getEntity());
    }

    /**
     * Returns early when no listener is set; otherwise it forwards the entity of the held model,
     * cast to FileInfo2, only if entityHolder holds a model.
     */
    private void onMoreMenuButtonClicked(final View view) {
        if (moreMenuListener == null) {
            return;
        }

        entityHolder.ifPresent(value -> notifyMoreMenuClicked(value));
    }

    /**
     * Skips when the layout lacks either view. A selected item hides the more button and shows the
     * checkbox only if the config's thumbnailProvider filter accepts the file; otherwise the
     * checkbox is INVISIBLE, which keeps its space. An unselected item shows the more button,
     * hides the checkbox and has its click listener set again on every bind.
     */
    @Override
    protected void updateCheckBox(final EntityItemModel item) {
        if (checkBox == null || moreMenuButton == null) {
            return;
        }

        setCheckedSilently(checkBox, item.isChecked());

        if (item.isSelected()) {
            moreMenuButton.setVisibility(GONE);

            final boolean visible = viewConfig.thumbnailProvider.accepts((FileInfo2) item.getEntity());
            checkBox.setVisibility(visible ? VISIBLE  : INVISIBLE);
        } else {
            moreMenuButton.setOnClickListener(view -> onMoreMenuButtonClicked(view));

            moreMenuButton.setVisibility(VISIBLE);
            checkBox.setVisibility(INVISIBLE);
        }
    }

    /**
     * Fills nameView from getSizeText, which returns the labelled name here, and fills detailsView
     * with the formatted byte size. The overlay turns the selected colour when the item is checked
     * and transparent when it is not. The overlay is enabled only when the config's filter accepts
     * the file.
     */
    @Override
    protected void updateExtras(final EntityItemModel item) {
        progressController.setItem((FileInfo2) item.getEntity());
        new TextViewWrapper<>(nameView).setText(getSizeText((FileInfo2) item.getEntity()));
        new TextViewWrapper<>(detailsView).setText(formatSize((FileInfo2) item.getEntity()));

        if (item.isChecked()) {
            selectionOverlay.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.selected));
        } else {
            selectionOverlay.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }

        selectionOverlay.setEnabled(viewConfig.matches((FileInfo2) item.getEntity()));
    }

    /**
     * Returns the model's formatted name wrapped in the EVMELIX_FILE_LABEL string, not a size;
     * subclasses override it to change what nameView shows.
     */
    protected String getSizeText(final FileInfo2 info) {
        return getResources().getString(R.string.EVMELIX_FILE_LABEL, itemModel.formatName(info));
    }

    /**
     * Also stores thumbnailView, which subclasses clear in releaseResources and check on attach,
     * so this must run before either of those.
     */
    @Override
    protected ImageLoader createPresenter(final ImageRequest request, final ImageSpec spec) {
        thumbnailView = findViewById(R.id.image_view);
        return new SingleViewImageLoader(getContext(), request, spec, thumbnailView);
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
     * Starts progress updates only after the superclass attach has finished.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        progressController.start();
    }

    /**
     * Stops progress before the superclass detaches, in the reverse order of attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        progressController.stop();

        super.onDetachedFromWindow();
    }

    /**
     * Passing null turns more-menu clicks back into no-ops.
     */
    public void setOnMoreMenuClickListener(final MoreMenuListener listener) {
        moreMenuListener = listener;
    }
}
