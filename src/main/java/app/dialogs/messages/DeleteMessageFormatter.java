/*
 * Builds the title and body text of the delete confirmation dialog from a list of FileInfo2 items.
 * A one-item list gets a folder or file string filled with that item's formatted name. A longer
 * list gets a plural string chosen through the checker and filled with a count. For the body only,
 * when positiveTaskNo is below the list size, a second sentence is added for the items that were
 * not counted.
 */
package app.dialogs.messages;

import androidx.annotation.StringRes;

import app.model.FileInfo2;

import com.belnonex.evmelix.R;

import files.FileItemFormatter;

import java.util.List;

import selection.SelectionChecker;

import ui.strings.StringSource;

public class DeleteMessageFormatter implements MessageFormatter {
    private final StringSource resources;
    private final FileItemFormatter itemNamer;
    private final SelectionChecker checker;

    public DeleteMessageFormatter(StringSource resources, FileItemFormatter itemNamer, SelectionChecker checker) {
        this.resources = resources;
        this.itemNamer = itemNamer;
        this.checker = checker;
    }

    /**
     * The checks run in order and the first true one wins: if hasFiles holds, the files title is
     * used even when hasFolders would also hold. The items title is the fallback.
     */
    private @StringRes int selectPluralTitleRes(List<FileInfo2> items) {
        if (checker.hasFiles(items))
            return R.string.delete_files_title;
        if (checker.hasFolders(items))
            return R.string.delete_folders_title;
        return R.string.delete_items_title;
    }

    private @StringRes int selectSingleTitleRes(FileInfo2 item) {
        return item.isFolder() ? R.string.delete_single_folder_title : R.string.delete_single_file_title;
    }

    private @StringRes int selectPluralBodyRes(List<FileInfo2> items) {
        if (checker.hasFiles(items))
            return R.string.delete_selection_files_message;
        if (checker.hasFolders(items))
            return R.string.delete_selection_folders_message;
        return R.string.delete_selection_items_message;
    }

    private @StringRes int selectSingleBodyRes(FileInfo2 item) {
        return item.isFolder() ? R.string.delete_selection_single_folder_message : R.string.delete_selection_single_file_message;
    }

    @Override
    public String formatTitle(List<FileInfo2> items, int positiveTaskNo) {
        // Only a list of exactly one item takes the single-item branch. Any other size, including
        // zero, uses the plural string filled with positiveTaskNo.
        if (items.size() == 1)
            return String.format(resources.getString(selectSingleTitleRes(items.get(0))), itemNamer.formatName(items.get(0)));
        else
            return String.format(resources.getString(selectPluralTitleRes(items)), positiveTaskNo);
    }

    @Override
    public String formatBody(List<FileInfo2> items, int positiveTaskNo) {
        if (items.size() == 1)
            return String.format(resources.getString(selectSingleBodyRes(items.get(0))), itemNamer.formatName(items.get(0)));

        // Example: with five items and positiveTaskNo 3, the plural body is filled with 3, then a
        // space, then the second string filled with 5 - 3 = 2.
        if (positiveTaskNo < items.size()) {
            String deleteMessage = String.format(resources.getString(selectPluralBodyRes(items)), positiveTaskNo);
            String restrictedMessage = String.format(resources.getString(R.string.delete_items_title), items.size() - positiveTaskNo);
            return String.format("%s %s", deleteMessage, restrictedMessage);
        }

        // When no item is left out, the plural body is filled with the list size, not with
        // positiveTaskNo.
        return String.format(resources.getString(selectPluralBodyRes(items)), items.size());
    }
}
