/*
 * Renders one file entry as a quick-tour list row: updateExtras first runs the superclass version,
 * then sets a selection overlay and refreshes a folder preview. Unlike QuickTourItemView it has no
 * progress presenter. It uses the superclass thumbnailView, which may be null, so every use is
 * guarded. The attach callback rebinds a thumbnail that releaseResources cleared and redraws the
 * preview when the injected selectionPolicy reports a change.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour;

import android.content.Context;
import android.view.View;

import app.account.SettingChangeDetector;
import app.di2.AppComponent;
import app.image.ImageRequest;
import app.model.FileInfo2;
import ui.image.ImageSpec;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.AbstractEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewConfig;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView;

public class QuickTourListItemView extends AbstractEntityItemView {

    private final View selectionView;

    private final QuickTourFolderView folderView;

    SettingChangeDetector selectionPolicy;

    public QuickTourListItemView(Context context, EntityItemViewConfig config, ImageRequest imageRequest, ImageSpec imageSpec) {
        super(context, config, imageRequest, imageSpec);
        // Must run before any attach, because onAttachedToWindow dereferences selectionPolicy
        // without a null check.
        AppComponent.from(context).injectQuickTourListItemView(this);
        selectionView = findViewById(R.id.item_view_selection);

        folderView = (QuickTourFolderView) findViewById(R.id.item_view_small_category_preview);
        folderView.setImageLoader(imageRequest, imageSpec);
    }

    protected void initListeners() {
        /* not needed */
    }

    @Override
    protected void updateExtras(EntityItemModel model) {
        super.updateExtras(model);
        // GONE rather than INVISIBLE, so an unchecked row gives the overlay no space; set on every
        // bind, so no earlier state survives.
        selectionView.setVisibility(model.isChecked() ? View.VISIBLE : View.GONE);
        if (folderView.isRequestChangedFor((FileInfo2)model.getEntity())) {
            folderView.showFileInfo((FileInfo2)model.getEntity());
        }
    }

    /**
     * Clears the thumbnail when the view is detached.
     */
    @Override
    protected void releaseResources() {
        // Clearing is skipped when the superclass holds no thumbnail view.
        if (thumbnailView != null) {
            thumbnailView.setImageDrawable(null);
        }
    }

    /**
     * Inflates the item layout into this view.
     */
    @Override
    protected void initViews() {
        View.inflate(getContext(), R.layout.item_view_small_list_view2, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The thumbnail cleared by releaseResources on detach is bound again if an entity is held.
        if (thumbnailView != null && isImageHidden(thumbnailView) && entityHolder.isPresent()) {
            bindEntity(entityHolder.get());
        }
        if(selectionPolicy.hasChanged() && entityHolder.isPresent()) {
            folderView.showFileInfo((FileInfo2)entityHolder.get().getEntity());
        }
    }
}
