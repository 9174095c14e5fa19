/*
 * Tests whether a file belongs to the set of files that clipboard operations are currently working
 * on, as held in the shared repository.
 */
package com.belnonex.evmelix.bll.clipboard;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

public class ClipboardProcessingPredicate implements Predicate<FileInfo> {

    private final CurrentlyProcessingClipboardFilesRepository currentlyProcessingClipboardFilesRepository;

    public ClipboardProcessingPredicate(CurrentlyProcessingClipboardFilesRepository currentlyProcessingClipboardFilesRepository) {
        this.currentlyProcessingClipboardFilesRepository = currentlyProcessingClipboardFilesRepository;
    }

    @Override
    public boolean satisfied(FileInfo fileInfo) {
        // Linear scan of the list using FileInfo equality; the result reflects the list at the
        // moment of the call.
        return currentlyProcessingClipboardFilesRepository.getFiles().contains(fileInfo);
    }
}
