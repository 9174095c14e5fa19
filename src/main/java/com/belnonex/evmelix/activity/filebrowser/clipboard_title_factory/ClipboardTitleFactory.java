/*
 * Chooses how the clipboard title is built from the number of selected files, holding only the
 * Context needed for the single-file case.
 */
package com.belnonex.evmelix.activity.filebrowser.clipboard_title_factory;

import android.content.Context;

import com.belnonex.evmelix.activity.clipboard.EmptyTitleFactory;
import com.belnonex.evmelix.activity.clipboard.MultipleFilesSelectedTitleFactory;
import com.belnonex.evmelix.activity.clipboard.SingleFileSelectedTitleFactory;
import com.belnonex.evmelix.activity.clipboard.TitleFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;

public class ClipboardTitleFactory {
    private final Context context;

    public ClipboardTitleFactory(Context context) {
        this.context = context;
    }

    /**
     * Picks by size: an empty list gives EmptyTitleFactory, one file gives the single-file factory
     * with that file and singleFileSelectedTitle, and anything larger gives the multiple-files
     * factory with the count. For example, three files yield the multiple factory with 3. A null
     * list fails at size().
     */
    public TitleFactory createTitleFactory(List<FileInfo> clipboard, int singleFileSelectedTitle, int multipleFilesSelectedTitle) {
        TitleFactory titleFactory;
        switch (clipboard.size()) {
            case 0:
                titleFactory = new EmptyTitleFactory();
                break;
            case 1:
                titleFactory = new SingleFileSelectedTitleFactory(context, singleFileSelectedTitle, clipboard.get(0));
                break;
            default:
                titleFactory = new MultipleFilesSelectedTitleFactory(multipleFilesSelectedTitle, clipboard.size());
                break;
        }
        return titleFactory;
    }
}
