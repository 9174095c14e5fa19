package app.imagecheck;

import app.crypto.FileProcessingManager;
import app.di5.HiddenFileFilter;
import app.di5.ScopedComponent;
import app.model.FileInfo2;

/**
 * The pictures a viewer steps through (FileFilterFactory's filter for MediaType2.IMAGE): natively
 * shown image formats that are not hidden, as the readable generation's
 * com.belnonex.evmelix.picture_viewer.predicate.ValidImagePredicate checks them for its FileInfo.
 */
public class ValidImagePredicate implements ScopedComponent<Object> {
    private final FileProcessingManager fileProcessingManager;
    private final HiddenFileFilter hiddenFileFilter;

    public ValidImagePredicate(FileProcessingManager fileProcessingManager, HiddenFileFilter hiddenFileFilter) {
        this.fileProcessingManager = fileProcessingManager;
        this.hiddenFileFilter = hiddenFileFilter;
    }

    @Override
    public boolean test(Object item) {
        FileInfo2 file = (FileInfo2) item;
        return fileProcessingManager.isImage(file) && !hiddenFileFilter.isHidden(file);
    }
}
