package adapter;

import androidx.recyclerview.widget.h_2;

import java.util.List;

/**
 * Diff callback for folder lists. A null list counts as empty for sizes; the item checks assume
 * non-null lists.
 */
public class DiffCallback extends h_2.b_2 {

    private final List oldItems;

    private final List newItems;

    public DiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int e() {
        return oldItems == null ? 0 : oldItems.size();
    }

    @Override
    public int d() {
        return newItems == null ? 0 : newItems.size();
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        // Items are the same entry when their folder IDs are equal, even if the names changed.
        AutoUploadSourceFolderInfo oldItem = (AutoUploadSourceFolderInfo) oldItems.get(oldItemPosition);
        AutoUploadSourceFolderInfo newItem = (AutoUploadSourceFolderInfo) newItems.get(newItemPosition);

        return oldItem.getFolder().getId().equals(newItem.getFolder().getId());
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        AutoUploadSourceFolderInfo oldItem = (AutoUploadSourceFolderInfo) oldItems.get(oldItemPosition);
        AutoUploadSourceFolderInfo newItem = (AutoUploadSourceFolderInfo) newItems.get(newItemPosition);
        // Contents match only if the name, size and thumbnail response agree, and both responses
        // return the identical feed (reference comparison).
        boolean folderEquals = oldItem.getFolder().getName().equals(newItem.getFolder().getName()) &&
                oldItem.getFolder().getSize() == newItem.getFolder().getSize();
        boolean thumbnailsEquals = oldItem.getThumbnailsProviderRespond().isSameAs(
                newItem.getThumbnailsProviderRespond());

        boolean feedEquals = oldItem.getThumbnailsProviderRespond().getFeed() ==
                newItem.getThumbnailsProviderRespond().getFeed();

        return folderEquals && thumbnailsEquals && feedEquals;
    }
}
