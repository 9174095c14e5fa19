/*
 * Compares two lists of AutoUploadSourceFolderInfo entries for DiffUtil. Two entries count as the
 * same item when their folder URIs are equal. They count as unchanged only when the name, the
 * upload flag, the thumbnail data and the counted totals also agree. A null list reports size
 * zero. The per-item methods cast every element to AutoUploadSourceFolderInfo, so both lists must
 * hold only that type.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class DiffCallback extends DiffUtil.Callback {

    private final List oldItems;

    private final List newItems;

    public DiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        // A null list gives zero, so DiffUtil never asks for an item position in it.
        return oldItems == null ? 0 : oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems == null ? 0 : newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AutoUploadSourceFolderInfo oldItem = (AutoUploadSourceFolderInfo) oldItems.get(oldItemPosition);
        AutoUploadSourceFolderInfo newItem = (AutoUploadSourceFolderInfo) newItems.get(newItemPosition);

        // Identity rests on the URI alone, so a renamed folder with the same URI is diffed as a
        // change in place, not as a removal plus an insertion.
        return oldItem.getFolder().getFolderUri().equals(newItem.getFolder().getFolderUri());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AutoUploadSourceFolderInfo oldItem = (AutoUploadSourceFolderInfo) oldItems.get(oldItemPosition);
        AutoUploadSourceFolderInfo newItem = (AutoUploadSourceFolderInfo) newItems.get(newItemPosition);
        // Contents match only if the name, the upload flag and the loaded thumbnails agree, and both
        // responses counted the same number of files.
        boolean folderEquals = oldItem.getFolder().getFolderName().equals(newItem.getFolder().getFolderName()) &&
                oldItem.getFolder().isAutoUploadable() == newItem.getFolder().isAutoUploadable();
        boolean thumbnailsEquals = oldItem.getThumbnailsProviderRespond().isDataEquals(
                newItem.getThumbnailsProviderRespond());

        boolean feedEquals = oldItem.getThumbnailsProviderRespond().getAllDataCounted() ==
                newItem.getThumbnailsProviderRespond().getAllDataCounted();

        return folderEquals && thumbnailsEquals && feedEquals;
    }
}
