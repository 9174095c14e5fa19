/*
 * Turns the result of a move into a message by choosing a string resource template and formatting
 * it. For one item, the directory flag picks a folder or file template and the decorator's display
 * name fills it. For any other list size, the folder and file checks on the list pick a template,
 * which is filled with countSuccess. Template ids become format strings through the injected
 * resource provider.
 */
package com.belnonex.evmelix.bll.clipboard.message_factory;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.dal.FileInfoCollectionOperations;

import java.util.List;

import javax.inject.Inject;

public class MoveClipboardOperationMessageFactory implements ClipboardOperationMessageFactory {

    /**
     * Turns the template ids from the private helpers into format strings.
     */
    private final StringResourceProvider stringResourceProvider;
    private final IFileInfoDecorator fileInfoDecorator;
    private final FileInfoCollectionOperations fileInfoCollectionOperations;

    @Inject
    public MoveClipboardOperationMessageFactory(StringResourceProvider stringResourceProvider,
                                                IFileInfoDecorator fileInfoDecorator,
                                                FileInfoCollectionOperations fileInfoCollectionOperations) {
        this.stringResourceProvider = stringResourceProvider;
        this.fileInfoDecorator = fileInfoDecorator;
        this.fileInfoCollectionOperations = fileInfoCollectionOperations;
    }

    @Override
    public String createSuccessMessage(List<FileInfo> fileInfoList, int countSuccess) {
        // Exactly one item takes the named path; this template gets a String argument, while the
        // multi-item templates get an int, so their specifiers must differ to format.
        if (fileInfoList.size() == 1){
            FileInfo fileInfo = fileInfoList.get(0);
            final int messageTemplate = getSuccessSingleItemStringResId(fileInfo);
            return String.format(stringResourceProvider.getString(messageTemplate), fileInfoDecorator.getDisplayName(fileInfo));
        }
        // Empty lists also reach here; for example, four folders with countSuccess 4 pick the
        // multiple-folders template and format it with 4.
        final int messageTemplate = getSuccessMultiItemStringResId(fileInfoList);
        return String.format(stringResourceProvider.getString(messageTemplate), countSuccess);
    }

    @Override
    public String createFailMessage(List<FileInfo> fileInfoList, int countSuccess) {
        // Uses the same size split as the success message, so a given list takes the matching
        // branch in both methods.
        if (fileInfoList.size() == 1){
            FileInfo fileInfo = fileInfoList.get(0);
            final int messageTemplate = getFailSingleItemStringResId(fileInfo);
            return String.format(stringResourceProvider.getString(messageTemplate), fileInfoDecorator.getDisplayName(fileInfo));
        }
        final int messageTemplate = getFailMultiItemStringResId(fileInfoList);
        return String.format(stringResourceProvider.getString(messageTemplate), countSuccess);
    }

    private int getSuccessSingleItemStringResId(FileInfo fileInfo){
        // Any item that is not a directory gets the file template.
        return fileInfo.isDirectory()
                ? R.string.success_single_folder_move_template
                : R.string.success_single_file_move_template;
    }

    private int getFailSingleItemStringResId(FileInfo fileInfo){
        return fileInfo.isDirectory()
                ? R.string.error_single_folder_move_template
                : R.string.error_single_file_move_template;
    }

    private int getSuccessMultiItemStringResId(List<FileInfo> fileInfoList) {
        // The folders check runs before the files check, so it wins when both hold; a mixed list
        // falls to the generic elements template.
        if(fileInfoCollectionOperations.containsOnlyFolders(fileInfoList)) {
            return R.string.success_multiple_folders_move_template;
        }
        else if(fileInfoCollectionOperations.containsOnlyFiles(fileInfoList)) {
            return R.string.success_multiple_files_move_template;
        }
        else {
            return R.string.success_multiple_elements_move_template;
        }
    }

    private int getFailMultiItemStringResId(List<FileInfo> fileInfoList){
        if(fileInfoCollectionOperations.containsOnlyFolders(fileInfoList)) {
            return R.string.error_multiple_folders_move_template;
        }
        else if(fileInfoCollectionOperations.containsOnlyFiles(fileInfoList)) {
            return R.string.error_multiple_files_move_template;
        }
        else {
            return R.string.error_multiple_elements_move_template;
        }
    }
}
