/*
 * Row for FileItem entities that carry share-link details. It shows the file's name, a subtitle
 * formatted from the share link, a shared-state icon, a checkbox and progress. While attached, it
 * subscribes to detailsLoader's synced-folder stream and refreshes the thumbnail on each emission.
 * Detaching stops progress and disposes that subscription. Thumbnails are built from a fresh
 * EntityItemModel around the file's FileInfo2 instead of the FileItem.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import app.details.DetailsTextFormatter;
import app.di2.AppComponent;
import app.icons.ItemIconProvider;
import app.image.ImageRequest;
import app.image3.ImageLoader;
import app.image3.SingleViewImageLoader;
import app.log.Log2;
import app.model.FileInfo2;
import app.model.FileItem;
import app.notifier.Notifier;
import io.reactivex.rxjava3.disposables.Disposable;
import app.sharelinks.RenmeBexPresenter;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.view_wrappers.TextViewWrapper;
import com.belnonex.evmelix.core.views.view_wrappers.ViewWrapper;
import files.IndexedFile;
import progress.ProgressPresenter;
import timeconvert.SecondsToDaysConverter;
import ui.image.ImageSpec;

public class DetailedEntityItemView extends BaseEntityItemView2 {
    private final TextView titleView;
    private final TextView subtitleView;
    private final ImageView iconView;
    private final CheckBox checkBox;
    private final LinearLayout container;
    private final ProgressPresenter progressController;

    @Inject
    Notifier thumbnailCache;

    @Inject
    ItemIconProvider iconResourceProvider;

    @Inject
    RenmeBexPresenter detailsLoader;

    @Inject
    SecondsToDaysConverter textFormatter;

    @Inject
    ThumbnailSize thumbnailSize;

    /**
     * Starts as an empty disposable, so calling dispose before the first subscribe does nothing.
     */
    private Disposable subscription = Disposable.empty();

    public DetailedEntityItemView(final Context context,
                                  final ImageRequest imageRequest,
                                  final ImageSpec imageSpec) {
        super(context, imageRequest, imageSpec);

        // Must precede building the progress presenter, which reads the injected thumbnailCache.
        AppComponent.from(context).injectEntityItemView(this);

        titleView = findViewById(R.id.primary_text);
        subtitleView = findViewById(R.id.secondary_text);
        iconView = findViewById(R.id.icon);
        checkBox = findViewById(R.id.check_box);
        container = findViewById(R.id.layout_container);

        progressController = new ProgressPresenter(
                thumbnailCache,
                findViewById(R.id.progress_bar),
                findViewById(R.id.pause_overlay));
    }

    /**
     * Sets the container background from the checked state, then feeds the file info to the
     * progress presenter, the title and detailsLoader. It then sets the subtitle, sets the
     * checkbox without triggering its listener, and shows the icon only when the file is shared.
     */
    private void bindDetails(final EntityItemModel item) {
        if (item.isChecked()) {
            container.setBackgroundResource(R.color.selected);
        } else {
            container.setBackgroundResource(R.drawable.bg_list_item);
        }

        // Reads the file info from the held model rather than the argument; updateViews passes
        // that same held model, so both agree there.
        final FileInfo2 info = ((FileItem) (entityHolder.get().getEntity())).getFileInfo();
        progressController.setItem(info);

        titleView.setText(itemModel.formatName(info));

        // Passes the file info to detailsLoader, whose synced-folder stream this view observes
        // while attached.
        detailsLoader.publishFileInfo(info);

        final String subtitle = new DetailsTextFormatter(getContext(), textFormatter)
                .format(((FileItem) item.getEntity()).getShareLink());
        new TextViewWrapper<>(subtitleView).setText(subtitle);
        setCheckedSilently(checkBox, item.isChecked());
        new ViewWrapper<>(iconView).setVisibility(
                ((FileItem) item.getEntity()).getFileInfo().isShared() ? VISIBLE : GONE);
    }

    /**
     * The emitted Boolean is ignored; every emission simply refreshes the thumbnail.
     */
    private void onDetailsLoaded(final Boolean isSynced) {
        refreshThumbnail();
    }

    /**
     * Logs with the class's simple name as tag; under RxJava an error also ends this subscription
     * until the next attach.
     */
    private void onDetailsError(final Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    /**
     * Disposes the previous subscription first, so repeated attaches never leave two live
     * subscriptions.
     */
    private void subscribeToDetails() {
        subscription.dispose();

        subscription = detailsLoader
                .observeSyncedFolders()
                .subscribe(value -> onDetailsLoaded(value),
                        error -> onDetailsError(error));
    }

    /**
     * Binds only when a model is held, so an unbound view leaves its views as they are.
     */
    @Override
    protected void updateViews() {
        if (entityHolder.isPresent()) {
            bindDetails(entityHolder.get());
        }
    }

    @Override
    protected ImageLoader createPresenter(final ImageRequest request, final ImageSpec spec) {
        ImageView thumbnailView = findViewById(R.id.image_view);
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
     * Wraps the file info in a new model that copies only the checked flag, so selected stays
     * false. It then asks itemModel for a thumbnail at the injected width and height.
     */
    @Override
    protected IndexedFile createThumbnailItem(final EntityItemModel original) {
        final EntityItemModel item = new EntityItemModel(((FileItem) original.getEntity()).getFileInfo());
        item.setChecked(original.isChecked());
        return itemModel.createEntityThumbnail(item, getThumbnailSize().getWidth(), getThumbnailSize().getHeight());
    }

    @Override
    protected void initViews() {
        inflate(getContext(), R.layout.view_file_entity_item_detailed_view, this);
    }

    /**
     * Starts progress and resubscribes to details on each attach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        progressController.start();
        subscribeToDetails();
    }

    /**
     * Stops progress and disposes the subscription before the superclass detach, so no emission
     * reaches a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        progressController.stop();
        subscription.dispose();

        super.onDetachedFromWindow();
    }
}
