/*
 * Renders one file entry as a quick-tour item with a templated title, a size line, a selection
 * highlight, a folder preview and a progress bar with an error icon. The constructor injects
 * dependencies, looks up the child views and then builds a ProgressPresenter from the injected
 * loader, so injection must come first. updateExtras writes each bound model into those views. The
 * attach and detach callbacks start and stop the presenter, restore a cleared image and redraw the
 * preview when selectionPolicy reports a change.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.account.SettingChangeDetector;
import app.common.FileSizeFormatter;
import app.di2.AppComponent;
import app.icons.ItemIconProvider;
import app.image.ImageRequest;
import app.image3.ImageLoader;
import app.image3.SingleViewImageLoader;
import app.model.FileInfo2;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import progress.ProgressPresenter;
import ui.image.ImageSpec;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewConfig;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView;

public class QuickTourItemView extends EntityItemView {

    private final TextView titleView;

    private final TextView detailsView;

    private final View backgroundView;

    private final View selectionView;

    private final QuickTourFolderView folderView;

    private final ProgressPresenter progressPresenter;

    ItemIconProvider iconImageResourceProvider;

    ThumbnailSize thumbnailSize;

    SettingChangeDetector selectionPolicy;

    /**
     * Read once, in the constructor, to build progressPresenter; assigning it later does not reach
     * the presenter already built.
     */
    MultiplePlayer.Model loader;

    public QuickTourItemView(Context context, EntityItemViewConfig config, ImageRequest imageRequest, ImageSpec imageSpec) {
        super(context, config, imageRequest, imageSpec);
        // Must run before progressPresenter is built below, because that reads the injected
        // loader; moved later, the presenter would receive null.
        AppComponent.from(context).injectQuickTourItemView(this);
        // These lookups need the item layout to be inflated by the time the superclass constructor
        // returns; otherwise findViewById yields null and the later calls on these views fail.
        titleView = (TextView) findViewById(R.id.item_view_list_title);
        detailsView = (TextView) findViewById(R.id.item_view_list_subtitle);
        backgroundView = findViewById(R.id.item_view_background);
        selectionView = findViewById(R.id.item_view_selection);
        folderView = (QuickTourFolderView) findViewById(R.id.item_view_small_category_preview);
        progressPresenter = new ProgressPresenter(loader, (ProgressBar)findViewById(R.id.item_view_progress_bar),
            findViewById(R.id.item_view_error_icon));
        folderView.setImageLoader(imageRequest, imageSpec);
    }

    private String formatTitle(FileInfo2 item) {
        // The formatted name becomes the only format argument of the title template resource, so
        // the template supplies any text around it.
        Object[] args = new Object[] { itemModel.formatName(item) };
        return getResources().getString(R.string.tour_path_title_template, args);
    }

    private String formatDetails(FileInfo2 item) {
        return FileSizeFormatter.format(item.getSize(), getContext());
    }

    protected void initListeners() {
        //Not needed
    }

    @Override
    protected void updateExtras(EntityItemModel model) {
        progressPresenter.setItem((FileInfo2)model.getEntity());
        // Both branches set the background colour and the overlay visibility, so nothing from an
        // earlier bind survives; GONE gives the hidden overlay no layout space.
        if (model.isChecked()) {
            backgroundView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.selected_item_background2));
            selectionView.setVisibility(View.VISIBLE);
        } else {
            backgroundView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.Background2));
            selectionView.setVisibility(View.GONE);
        }
        // Enabled only when viewConfig.matches accepts the entity, and set again on every bind.
        backgroundView.setEnabled(viewConfig.matches((FileInfo2)model.getEntity()));
        titleView.setText(formatTitle((FileInfo2)model.getEntity()));
        detailsView.setText(formatDetails((FileInfo2)model.getEntity()));
        // The preview reloads only when isRequestChangedFor returns true; otherwise its current
        // content is kept.
        if (folderView.isRequestChangedFor((FileInfo2)model.getEntity())) {
            folderView.showFileInfo((FileInfo2)model.getEntity());
        }
    }

    /**
     * Creates the {@link ImageLoader} that shows the item image in this view.
     *
     * @param imageRequest the image request passed to the loader
     * @param imageSpec the image spec passed to the loader
     * @return {@link ImageLoader}
     */
    @Override
    protected ImageLoader createPresenter(ImageRequest imageRequest, ImageSpec imageSpec) {
        ImageView imageView = (ImageView)findViewById(R.id.item_view_image);
        return new SingleViewImageLoader(getContext(), imageRequest, imageSpec, imageView);
    }

    /**
     * Returns the injected {@link ItemIconProvider}.
     *
     * @return {@link ItemIconProvider}
     */
    @Override
    protected ItemIconProvider getIconImageResourceProvider() {
        return iconImageResourceProvider;
    }

    /**
     * Returns the injected thumbnail size.
     *
     * @return {@link ThumbnailSize}
     */
    @Override
    protected ThumbnailSize getThumbnailSize() {
        return thumbnailSize;
    }

    /**
     * Clears the item image when the view is detached.
     */
    @Override
    protected void releaseResources() {
        ((ImageView) findViewById(R.id.item_view_image)).setImageDrawable(null);
    }

    /**
     * Inflates the item layout into this view.
     */
    @Override
    protected void initViews() {
        // Passing this as the root attaches the inflated children directly to this view, which
        // lets the constructor find them by id.
        View.inflate(getContext(), R.layout.item_view_small_icon_view2, this);
    }

    @Override
    protected void onAttachedToWindow() {
        // The presenter starts after the superclass attach and, on detach, stops before the
        // superclass detach, so the two calls nest symmetrically.
        super.onAttachedToWindow();
        progressPresenter.start();
        // The image cleared by releaseResources on detach is bound again if an entity is held.
        if (isImageHidden((ImageView) findViewById(R.id.item_view_image)) && entityHolder.isPresent()) {
            bindEntity(entityHolder.get());
        }
        // Unlike updateExtras, this redraws the preview without consulting isRequestChangedFor,
        // whenever selectionPolicy reports a change and an entity is held.
        if(selectionPolicy.hasChanged() && entityHolder.isPresent()) {
            folderView.showFileInfo((FileInfo2)entityHolder.get().getEntity());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        progressPresenter.stop();
        super.onDetachedFromWindow();
    }
}
