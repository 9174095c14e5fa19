/*
 * DiffUtil callback for a list of UiEvent items. The framework calls areItemsTheSame to pair old
 * and new rows, then areContentsTheSame on the pairs it matched to decide whether to rebind. The
 * four private checks sort each event by its UiEvent subtype, and both methods give false whenever
 * the two events are of different subtypes or of a subtype not checked.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.download6.DownloadTask;
import files.model.FileItem;
import app.list2.UiEvent;

public class ItemDiffCallback extends DiffUtil.ItemCallback {


    /**
     * Each of these four checks tests one UiEvent subtype and goes by the subtype, not by the
     * method name.
     */
    private boolean isHeader(UiEvent uiEvent) {
        return uiEvent instanceof UiEvent.ItemUpdated;
    }
    private boolean isLoading(UiEvent uiEvent) {
        return uiEvent instanceof UiEvent.Cleared;
    }
    private boolean isFooter(UiEvent uiEvent) {
        return uiEvent instanceof UiEvent.Dismissed;
    }
    private boolean isError(UiEvent uiEvent) {
        return uiEvent instanceof UiEvent.ItemSelected;
    }

    @Override
    public boolean areItemsTheSame(Object o, Object o1) {
        // The untyped framework calls are cast and sent to the typed overloads below; a
        // non-UiEvent item throws ClassCastException.
        return areItemsTheSame((UiEvent) o, (UiEvent) o1);
    }

    @Override
    public boolean areContentsTheSame(Object o, Object o1) {
        return areContentsTheSame((UiEvent) o, (UiEvent) o1);
    }

    public boolean areItemsTheSame(UiEvent oldItem, UiEvent newItem) {
        // Two Cleared events, or two Dismissed events, always count as the same item, since they
        // carry no data to compare.
        if (isLoading(oldItem) && isLoading(newItem)) {
            return true;
        }
        if (isHeader(oldItem) && isHeader(newItem)) {
            DownloadTask oldTrack = ((UiEvent.ItemUpdated) oldItem).getTrack();
            DownloadTask newTrack = ((UiEvent.ItemUpdated) newItem).getTrack();
            return oldTrack.equals(newTrack);

        }
        if (isFooter(oldItem) && isFooter(newItem)) {
            return true;
        }
        if (isError(oldItem) && isError(newItem)) {
            FileItem oldError = ((UiEvent.ItemSelected) oldItem).getSelection();
            FileItem newError = ((UiEvent.ItemSelected) newItem).getSelection();
            // The items match only when size, name, date and path all match; for example, the same
            // path with sizes 10 and 12 gives false.
            return !(oldError.getSize() != newError.getSize()||
                        !oldError.getName().equals(newError.getName())||
                        !oldError.getDate().equals(newError.getDate())||
                        !oldError.getPath().equals(newError.getPath())

            );

        }
        return false;
    }



    public boolean areContentsTheSame(UiEvent oldItem, UiEvent newItem) {
        if (isLoading(oldItem) && isLoading(newItem)) {
            return true;
        }
        if (isHeader(oldItem) && isHeader(newItem)) {
            DownloadTask oldTrack = ((UiEvent.ItemUpdated) oldItem).getTrack();
            DownloadTask newTrack = ((UiEvent.ItemUpdated) newItem).getTrack();
            // Unlike areItemsTheSame, contents of ItemUpdated events are compared by DownloadTask
            // hash codes, not by equals.
            return oldTrack.hashCode() == newTrack.hashCode();

        }
        if (isFooter(oldItem) && isFooter(newItem)) {
            return true;
        }
        if (isError(oldItem) && isError(newItem)) {
            FileItem oldError = ((UiEvent.ItemSelected) oldItem).getSelection();
            FileItem newError = ((UiEvent.ItemSelected) newItem).getSelection();
            // Once two ItemSelected events are paired as the same item, a change in size alone
            // triggers a rebind.
            return oldError.getSize() == newError.getSize();

        }
        return false;
    }
}
