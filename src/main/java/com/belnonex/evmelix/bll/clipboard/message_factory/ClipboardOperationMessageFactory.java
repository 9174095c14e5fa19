/*
 * Builds the text shown to the user after a clipboard operation, from the affected items and how
 * many succeeded.
 */
package com.belnonex.evmelix.bll.clipboard.message_factory;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;

public interface ClipboardOperationMessageFactory {
    String createSuccessMessage(List<FileInfo> fileInfoList, int countSuccess);
    String createFailMessage(List<FileInfo> fileInfoList, int countSuccess);
}
