/*
 * Builds the title and body text of the rename confirmation dialog from a list of FileInfo2 items.
 * A one-item list gets a folder or file string filled with that item's formatted name. Any other
 * size gets a plural string picked through the checker and filled with positiveTaskNo.
 */
package app.dialogs.messages;

import androidx.annotation.StringRes;

import app.model.FileInfo2;

import com.belnonex.evmelix.R;

import files.FileItemFormatter;

import java.util.List;

import selection.SelectionChecker;

import ui.strings.StringSource;

public class RenameMessageFormatter implements MessageFormatter {
    private final StringSource resources;
    private final FileItemFormatter itemNamer;
    private final SelectionChecker checker;

    public RenameMessageFormatter(StringSource resources, FileItemFormatter itemNamer, SelectionChecker checker) {
        this.resources = resources;
        this.itemNamer = itemNamer;
        this.checker = checker;
    }

    /**
     * The checks run in order and the first true one wins: hasFiles is tested before hasFolders,
     * and the items string is used when neither holds.
     */
    private @StringRes int selectPluralTitleRes(List<FileInfo2> items) {
        if (checker.hasFiles(items))
            return R.string.rename_files_title;
        if (checker.hasFolders(items))
            return R.string.rename_folders_title;
        return R.string.rename_items_title;
    }

    private @StringRes int selectSingleTitleRes(FileInfo2 item) {
        return item.isFolder() ? R.string.rename_single_folder_title : R.string.rename_single_file_title;
    }

    private @StringRes int selectPluralBodyRes(List<FileInfo2> items) {
        if (checker.hasFiles(items))
            return R.string.rename_selection_files_message;
        if (checker.hasFolders(items))
            return R.string.rename_selection_folders_message;
        return R.string.rename_selection_items_message;
    }

    private @StringRes int selectSingleBodyRes(FileInfo2 item) {
        return item.isFolder() ? R.string.rename_selection_single_folder_message : R.string.rename_selection_single_file_message;
    }

    @Override
    public String formatTitle(List<FileInfo2> items, int positiveTaskNo) {
        if (items.size() == 1)
            return String.format(resources.getString(selectSingleTitleRes(items.get(0))), itemNamer.formatName(items.get(0)));
        else
            return String.format(resources.getString(selectPluralTitleRes(items)), positiveTaskNo);
    }

    @Override
    public String formatBody(List<FileInfo2> items, int positiveTaskNo) {
        // The plural branch is also taken for an empty list. In every multi-item case the string
        // is filled with positiveTaskNo, not with the list size.
        if (items.size() == 1)
            return String.format(resources.getString(selectSingleBodyRes(items.get(0))), itemNamer.formatName(items.get(0)));
        else
            return String.format(resources.getString(selectPluralBodyRes(items)), positiveTaskNo);
    }
}
