/*
 * Turns the result of a copy into a message by picking a string resource template and filling it
 * in. A list of exactly one item gets a template chosen by whether that item is a directory,
 * filled with its display name from the decorator. Any other size gets a template chosen by the
 * list's mix of folders and files, filled with the success count. The resource provider turns the
 * template ids returned by the private helpers into format strings.
 */
package com.belnonex.evmelix.bll.clipboard.message_factory;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.dal.FileInfoCollectionOperations;

import java.util.List;

import javax.inject.Inject;

public class CopyClipboardOperationMessageFactory implements ClipboardOperationMessageFactory {

    /**
     * Turns the integer ids returned by the private helpers into format strings that String.format
     * then fills.
     */
    private final StringResourceProvider stringResourceProvider;
    private final IFileInfoDecorator fileInfoDecorator;
    private final FileInfoCollectionOperations fileInfoCollectionOperations;

    @Inject
    public CopyClipboardOperationMessageFactory(StringResourceProvider stringResourceProvider,
                                                IFileInfoDecorator fileInfoDecorator,
                                                FileInfoCollectionOperations fileInfoCollectionOperations) {
        this.stringResourceProvider = stringResourceProvider;
        this.fileInfoDecorator = fileInfoDecorator;
        this.fileInfoCollectionOperations = fileInfoCollectionOperations;
    }

    @Override
    public String createSuccessMessage(List<FileInfo> fileInfoList, int countSuccess) {
        // The single-item path passes a String display name and the multi-item path passes an int,
        // so each template's format specifier must match its argument or String.format throws; a
        // null list fails here on size().
        if (fileInfoList.size() == 1){
            FileInfo fileInfo = fileInfoList.get(0);
            final int messageTemplate = getSuccessSingleItemStringResId(fileInfo);
            return String.format(stringResourceProvider.getString(messageTemplate), fileInfoDecorator.getDisplayName(fileInfo));
        }
        // Empty lists land here as well as lists of two or more; for example, three files with
        // countSuccess 2 pick the multiple-files template and format it with 2.
        final int messageTemplate = getSuccessMultiItemStringResId(fileInfoList);
        return String.format(stringResourceProvider.getString(messageTemplate), countSuccess);
    }

    @Override
    public String createFailMessage(List<FileInfo> fileInfoList, int countSuccess) {
        // The failure message uses the same size split as the success message, so the same list
        // always takes the matching single or multi branch in both methods.
        if (fileInfoList.size() == 1){
            FileInfo fileInfo = fileInfoList.get(0);
            final int messageTemplate = getFailSingleItemStringResId(fileInfo);
            return String.format(stringResourceProvider.getString(messageTemplate), fileInfoDecorator.getDisplayName(fileInfo));
        }
        final int messageTemplate = getFailMultiItemStringResId(fileInfoList);
        return String.format(stringResourceProvider.getString(messageTemplate), countSuccess);
    }


    private int getSuccessMultiItemStringResId(List<FileInfo> fileInfoList) {
        // Folders are tested before files, so a list that passes both checks gets the folders
        // template; a mixed list falls through to the generic elements template.
        if(fileInfoCollectionOperations.containsOnlyFolders(fileInfoList)) {
            return R.string.success_multiple_folders_copy_template;
        }
        else if(fileInfoCollectionOperations.containsOnlyFiles(fileInfoList)) {
            return R.string.success_multiple_files_copy_template;
        }
        else {
            return R.string.success_multiple_elements_copy_template;
        }
    }

    private int getFailMultiItemStringResId(List<FileInfo> fileInfoList){
        if(fileInfoCollectionOperations.containsOnlyFolders(fileInfoList)) {
            return R.string.error_multiple_folders_copy_template;
        }
        else if(fileInfoCollectionOperations.containsOnlyFiles(fileInfoList)) {
            return R.string.error_multiple_files_copy_template;
        }
        else {
            return R.string.error_multiple_elements_copy_template;
        }
    }

    /**
     * Only isDirectory decides, so any item that is not a directory gets the file template.
     */
    private int getSuccessSingleItemStringResId(FileInfo fileInfo){
        return fileInfo.isDirectory()
                ? R.string.success_single_folder_copy_template
                : R.string.success_single_file_copy_template;
    }

    private int getFailSingleItemStringResId(FileInfo fileInfo){
        return fileInfo.isDirectory()
                ? R.string.error_single_folder_copy_template
                : R.string.error_single_file_copy_template;
    }



}
