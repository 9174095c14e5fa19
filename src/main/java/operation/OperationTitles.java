package operation;

import android.content.Context;

import app.model.FileInfo2;
import states.SingleListState;

import com.belnonex.evmelix.activity.clipboard.EmptyTitleFactory;
import com.belnonex.evmelix.activity.clipboard.MultipleFilesSelectedTitleFactory;
import com.belnonex.evmelix.activity.clipboard.TitleFactory;

import java.util.List;

/**
 * Picks the title for a selection: empty for no files, the single-file text naming the file for
 * one, the plural text with the count for more.
 */
final class OperationTitles {

    private OperationTitles() {
    }

    static String create(Context context, List<FileInfo2> files, int singleFileTitle, int multipleFilesTitle) {
        TitleFactory titleFactory;
        switch (files.size()) {
            case 0:
                titleFactory = new EmptyTitleFactory();
                break;
            case 1:
                titleFactory = new SingleListState(context, singleFileTitle, files.get(0));
                break;
            default:
                titleFactory = new MultipleFilesSelectedTitleFactory(multipleFilesTitle, files.size());
                break;
        }
        return titleFactory.create(context);
    }
}
