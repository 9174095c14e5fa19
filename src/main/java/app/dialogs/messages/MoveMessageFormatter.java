/*
 * Builds the title and body text of the move confirmation dialog from a list of FileInfo2 items. A
 * one-item list gets a folder or file string filled with that item's formatted name. Any other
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

public class MoveMessageFormatter implements MessageFormatter {
    private final StringSource resources;
    private final FileItemFormatter itemNamer;
    private final SelectionChecker checker;

    public MoveMessageFormatter(StringSource resources, FileItemFormatter itemNamer, SelectionChecker checker) {
        this.resources = resources;
        this.itemNamer = itemNamer;
        this.checker = checker;
    }

    /**
     * The checks run in order and the first true one wins: hasFiles is tested before hasFolders,
     * and the items string is the fallback when neither holds.
     */
    private @StringRes int selectPluralTitleRes(List<FileInfo2> items) {
        if (checker.hasFiles(items))
            return R.string.move_files_title;
        if (checker.hasFolders(items))
            return R.string.move_folders_title;
        return R.string.move_items_title;
    }

    private @StringRes int selectSingleTitleRes(FileInfo2 item) {
        return item.isFolder() ? R.string.move_single_folder_title : R.string.move_single_file_title;
    }

    private @StringRes int selectPluralBodyRes(List<FileInfo2> items) {
        if (checker.hasFiles(items))
            return R.string.move_selection_files_message;
        if (checker.hasFolders(items))
            return R.string.move_selection_folders_message;
        return R.string.move_selection_items_message;
    }

    private @StringRes int selectSingleBodyRes(FileInfo2 item) {
        return item.isFolder() ? R.string.move_selection_single_folder_message : R.string.move_selection_single_file_message;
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
        // The plural body is always filled with positiveTaskNo and never with the list size.
        // Unlike the delete text, it adds no sentence for items that were left out.
        if (items.size() == 1)
            return String.format(resources.getString(selectSingleBodyRes(items.get(0))), itemNamer.formatName(items.get(0)));
        else
            return String.format(resources.getString(selectPluralBodyRes(items)), positiveTaskNo);
    }
}
