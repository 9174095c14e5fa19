/*
 * Binds a folder row by asking AccountStateChecker whether the folder is available offline, then
 * handing the grid view a fresh AutoUploadVHState. Available folders get RESULT_OK and the
 * selection callback given at construction. Other folders get CANT_ACCESS and a callback that
 * ignores changes.
 */
package app.upload9;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.domain.repository.AutoUploadSourceFolder;
import app.files.sync.SyncListener;
import adapter.AutoUploadSourceFolderInfo;
import offline.AccountStateChecker;
import popupmenu.PhotoPopupMenu;

public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    private final SyncListener selectionCallback;
    /**
     * A no-op listener, so switch changes on an inaccessible folder go nowhere.
     */
    private final SyncListener defaultCallback = ThumbnailViewHolder::onSelectionChanged;
    private final ThumbnailGridLayout gridView;
    private final AccountStateChecker accessChecker;
    private final PhotoPopupMenu formatter;

    public ThumbnailViewHolder(View itemView, SyncListener selectionCallback, PhotoPopupMenu formatter, AccountStateChecker accessChecker) {
        super(itemView);
        this.selectionCallback = selectionCallback;
        // The item view must be a ThumbnailGridLayout; any other view throws ClassCastException
        // here.
        this.gridView = (ThumbnailGridLayout)itemView;
        this.accessChecker = accessChecker;
        this.formatter = formatter;
    }

    private static void onSelectionChanged(AutoUploadSourceFolder folder, boolean isSelected) {
    }

    private void bindGrid(AutoUploadVHState state){
        gridView.bind(state);
    }

    public void bind(
            AutoUploadSourceFolderInfo dto,
            int containerWidth) {
       ItemState loadingState;
       SyncListener listener;
       if(accessChecker.isOfflineAvailable(dto.getFolder())){
           loadingState = ItemState.RESULT_OK;
           listener = selectionCallback;
       } else {
           loadingState = ItemState.CANT_ACCESS;
           listener = defaultCallback;
       }
        // A new state is built on each bind, and the container width is passed through for slot
        // sizing.
        bindGrid(new AutoUploadVHState(
                dto.getFolder(),
                dto.getThumbnailsProviderRespond(),
                loadingState,
                listener,
                formatter,
                containerWidth
        ));
    }
}
