/*
 * Builds the text shown after a delete from string resource templates. The template depends on the
 * list size and on whether the items are folders, files or a mix. A single item is described by
 * its display name and several items by a count. Unlike the copy and move factories, a partly
 * successful delete of several items joins two formatted sentences: one counts the deleted items
 * and one counts the rest.
 */
package com.belnonex.evmelix.bll.clipboard.message_factory;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.dal.FileInfoCollectionOperations;

import java.util.List;

import javax.inject.Inject;

public class DeleteClipboardOperationMessageFactory implements ClipboardOperationMessageFactory {

    /**
     * Turns template ids into format strings, including the fixed error template used for the
     * failed part of a partial success.
     */
    private final StringResourceProvider stringResourceProvider;
    private final IFileInfoDecorator fileInfoDecorator;
    private final FileInfoCollectionOperations fileInfoCollectionOperations;

    @Inject
    public DeleteClipboardOperationMessageFactory(StringResourceProvider stringResourceProvider,
                                                  IFileInfoDecorator fileInfoDecorator,
                                                  FileInfoCollectionOperations fileInfoCollectionOperations) {
        this.stringResourceProvider = stringResourceProvider;
        this.fileInfoDecorator = fileInfoDecorator;
        this.fileInfoCollectionOperations = fileInfoCollectionOperations;
    }

    @Override
    public String createSuccessMessage(List<FileInfo> fileInfoList, int countSuccess) {
        // The single-item path ignores countSuccess, so the item is named by the same success
        // template whatever count is passed.
        if (fileInfoList.size() == 1){
            FileInfo fileInfo = fileInfoList.get(0);
            final int messageTemplate = getSuccessSingleItemStringResId(fileInfo);
            return String.format(stringResourceProvider.getString(messageTemplate), fileInfoDecorator.getDisplayName(fileInfo));
        }
        else {
            // Partial success: five items with countSuccess 3 format the success template with 3
            // and the generic error template with 5 - 3 = 2, joined by one space.
            if(countSuccess < fileInfoList.size()) {
                final int successItemsTemplate = getSuccessMultiItemStringResId(fileInfoList);
                final String failItemsTemplate = stringResourceProvider.getString(R.string.error_multiple_elements_delete_template);
                // The failure half always uses the generic elements error template, whatever mix
                // of folders and files the list holds, while the success half follows the folder
                // and file check.
                return String.format("%s %s", String.format(stringResourceProvider.getString(successItemsTemplate), countSuccess),
                        String.format(failItemsTemplate, fileInfoList.size() - countSuccess));
            }
            else{
                // Here countSuccess is not below the list size, so the template is filled with the
                // list size instead; a countSuccess above the size also lands here.
                final int messageTemplate = getSuccessMultiItemStringResId(fileInfoList);
                return String.format(stringResourceProvider.getString(messageTemplate), fileInfoList.size());
            }
        }

    }

    @Override
    public String createFailMessage(List<FileInfo> fileInfoList, int countSuccess) {
        if (fileInfoList.size() == 1){
            FileInfo fileInfo = fileInfoList.get(0);
            final int messageTemplate = getFailSingleItemStringResId(fileInfo);
            return String.format(stringResourceProvider.getString(messageTemplate), fileInfoDecorator.getDisplayName(fileInfo));
        }
        // Empty lists and lists of two or more reach this branch, and the number formatted into
        // the error template is countSuccess, not the list size.
        final int messageTemplate = getFailMultiItemStringResId(fileInfoList);
        return String.format(stringResourceProvider.getString(messageTemplate), countSuccess);
    }

    private int getSuccessSingleItemStringResId(FileInfo fileInfo){
        return fileInfo.isDirectory()
                ? R.string.success_single_folder_delete_template
                : R.string.success_single_file_delete_template;
    }

    private int getFailSingleItemStringResId(FileInfo fileInfo){
        return fileInfo.isDirectory()
                ? R.string.error_single_folder_delete_template
                : R.string.error_single_file_delete_template;
    }

    /**
     * Folders are checked first, so a list that passes both checks gets the folders template; a
     * mixed list gets the generic elements template.
     */
    private int getSuccessMultiItemStringResId(List<FileInfo> fileInfoList) {
        if(fileInfoCollectionOperations.containsOnlyFolders(fileInfoList)) {
            return R.string.success_multiple_folders_delete_template;
        }
        else if(fileInfoCollectionOperations.containsOnlyFiles(fileInfoList)) {
            return R.string.success_multiple_files_delete_template;
        }
        else {
            return R.string.success_multiple_elements_delete_template;
        }
    }

    private int getFailMultiItemStringResId(List<FileInfo> fileInfoList){
        if(fileInfoCollectionOperations.containsOnlyFolders(fileInfoList)) {
            return R.string.error_multiple_folders_delete_template;
        }
        else if(fileInfoCollectionOperations.containsOnlyFiles(fileInfoList)) {
            return R.string.error_multiple_files_delete_template;
        }
        else {
            return R.string.error_multiple_elements_delete_template;
        }
    }

}
