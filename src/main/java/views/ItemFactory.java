/*
 * Chooses a title factory from how many files are selected.
 */
package views;

import com.belnonex.evmelix.activity.clipboard.EmptyTitleFactory;
import com.belnonex.evmelix.activity.clipboard.MultipleFilesSelectedTitleFactory;
import com.belnonex.evmelix.activity.clipboard.TitleFactory;
import states.SingleListState;

import app.model.FileInfo2;

import android.content.Context;

import java.util.List;

public class ItemFactory {
    private final Context context;

    public ItemFactory(Context context) {
        this.context = context;
    }

    /**
     * Zero items give an EmptyTitleFactory, exactly one gives a SingleListState with max and that
     * item, and more give a MultipleFilesSelectedTitleFactory with min and the count; three items,
     * for example, yield one built with min and 3.
     */
    public TitleFactory createState(List<FileInfo2> items, int max, int min) {
        int size = items.size();
        if (size == 0) {
            return new EmptyTitleFactory();
        } else if (size != 1) {
            return new MultipleFilesSelectedTitleFactory(min, items.size());
        } else {
            return new SingleListState(context, max, items.get(0));
        }
    }
}
