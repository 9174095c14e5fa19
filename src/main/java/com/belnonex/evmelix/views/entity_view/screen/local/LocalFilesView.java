/*
 * Shows one local folder, given by path, as a list of FileInfo items and forwards user actions to
 * a container that must implement LocalFilesViewContainer. The constructor rejects any other
 * container, wires the item listeners and calls applySelectMode. When the view starts, it reports
 * its path to the container. Item clicks send the item with the current display params, and the OK
 * and CANCEL toolbar buttons send the selection or a cancel. A content change clears the cached
 * quick tour thumbnails for the path and sends a bundle carrying a selected-count title and the
 * select-mode flag.
 */
package com.belnonex.evmelix.views.entity_view.screen.local;

import android.content.Context;
import android.graphics.Bitmap;

import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewRecyclerViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewPreparedListener;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.PagerNavigationView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemViewListener;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import java.util.List;

public class LocalFilesView extends EntityView<FileInfo, LocalFilesViewModel, DataSource<List<FileInfo>>, ItemsViewRecyclerViewAdapter<FileInfo, Bitmap, EntityItemView<FileInfo>>>
        implements PagerNavigationView {

    /**
     * One listener shared by every prepared item view. Checking a checkbox passes that item to the
     * base class's applySelectMode(item).
     */
    private final EvmeLixEntityItemViewListener<FileInfo> entityItemViewListener = new EvmeLixEntityItemViewListener<FileInfo>() {
        @Override
        public void onCheckboxChecked(FileInfo item) {
            applySelectMode(item);
        }
    };

    /**
     * The folder this view lists. It is sent to the container on start, used as the key for
     * clearing cached thumbnails and used to build the title.
     */
    private final String path;

    private final QuickTourCleaner qtCleaner;

    LocalFilesView(Context context,
                   Object identifier,
                   NavigationViewContainer container,
                   NavigationView parentView,
                   String path,
                   EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> builder,
                   LocalFilesViewModel model,
                   QuickTourCleaner qtCleaner) {
        super(context, identifier, container, parentView, builder, model);

        // Checking right after super means a wrong container fails at construction with
        // InterfaceNotImplementedException. It also lets every later
        // getContainer(LocalFilesViewContainer.class) call rely on the interface being there.
        if (!(getContainer() instanceof LocalFilesViewContainer)) {
            throw new InterfaceNotImplementedException(getContainer(), LocalFilesViewContainer.class);
        }

        this.path = path;
        this.qtCleaner = qtCleaner;

        // Runs only after path and qtCleaner are assigned, so the listeners and the select-mode
        // setup see a fully set view.
        initialize();
        applySelectMode();
    }

    @Override
    protected void doOnStart() {
        // The base start logic runs first. The path is then reported on every start, not only the
        // first, so the container follows whichever folder view is currently shown.
        super.doOnStart();

        LocalFilesViewContainer localFilesViewContainer = getContainer(LocalFilesViewContainer.class);
        localFilesViewContainer.onLocalFileViewPathChanged(path);
    }

    private void initialize() {
        setItemViewPreparedListener(new ItemViewPreparedListener<FileInfo, Bitmap, EntityItemView<FileInfo>>() {
            @Override
            public void onItemViewPrepared(EntityItemView<FileInfo> itemView) {
                // Only EvmeLix item views can report checkbox changes. Other item views get no
                // listener and cannot start select mode by checkbox.
                if (itemView instanceof EvmeLixEntityItemView) {
                    ((EvmeLixEntityItemView) itemView).setEvmeLixEntityItemViewListener(entityItemViewListener);
                }
            }
        });

        setItemClickListener(item -> {
            // Display params are read at click time, so the container gets the settings in force
            // at that moment rather than those from when the listener was set.
            EntityViewDisplayParams displayParams = getDisplayParams();

            LocalFilesViewContainer localFilesViewContainer = getContainer(LocalFilesViewContainer.class);
            localFilesViewContainer.onLocalFileViewClicked(item, displayParams);
        });
    }

    @Override
    public boolean onToolbarItemClick(ToolbarItem toolbarItem) {
        // OK and CANCEL return true to mark the click as handled. Any other type goes to the base
        // class.
        switch (toolbarItem.getType()) {
            case OK:
                LocalFilesViewContainer filePreviewContainer = getContainer(LocalFilesViewContainer.class);
                filePreviewContainer.onLocalFileViewOkButtonClicked(getSelectedItems());
                return true;
            case CANCEL:
                // Reuses the variable declared under OK, since all cases share one switch-block
                // scope.
                filePreviewContainer = getContainer(LocalFilesViewContainer.class);
                filePreviewContainer.onLocalFileViewCancelButtonClicked();
                return true;
            default:
                return super.onToolbarItemClick(toolbarItem);

        }
    }

    @Override
    protected void notifyContainerAboutContentChanged() {
        // Cached quick tour thumbnails for this folder are outdated once its content changes
        qtCleaner.clearCachedPath(path);

        LocalFilesViewContainer localFilesViewContainer = getContainer(LocalFilesViewContainer.class);
        // Sent after the cache is cleared, so anything the container does with the new content
        // does not read stale thumbnails.
        localFilesViewContainer.onLocalFileViewContentChanged(createEntityViewDisplayBundle());
    }

    @Override
    public CharSequence getDisplayTitle() {
        // Computed from path on every call. Because path is final, the title stays the same for
        // the life of the view.
        return FileUtils.extractFileName(path);
    }

    private EntityViewDisplayBundle createEntityViewDisplayBundle() {
        // The selected_files string is formatted with the count of selected items as its only
        // argument; for example, with 3 items selected the count 3 fills the format. The bundle
        // also carries the empty navigation bar strategy and whether the items view is in select
        // mode right now.
        String title = String.format(getContext().getResources().getString(R.string.selected_files), getItemsView().getSelectedItems().size());
        return new EntityViewDisplayBundle(title, CABConfigurationStrategy.emptyNavigationBarStrategy(), getItemsView().isSelectMode());
    }
}
