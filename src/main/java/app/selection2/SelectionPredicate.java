package app.selection2;

import app.crypto.FileProcessingManager;
import app.di5.ScopedComponent;
import app.filter3.ItemFilter;
import app.filter3.ShownHiddenFileFilter;
import app.model.FileInfo2;

public class SelectionPredicate implements ScopedComponent {
    private final ItemFilter excluded;
    private final ShownHiddenFileFilter rule;
    private final FileProcessingManager validator;

    public SelectionPredicate(ItemFilter excluded, ShownHiddenFileFilter rule, FileProcessingManager validator) {
        this.excluded = excluded;
        this.rule = rule;
        this.validator = validator;
    }

    /**
     * The cast is unchecked, so any argument that isn't a FileInfo2 throws ClassCastException.
     */
    @Override
    public boolean test(Object item) {
        return accepts((FileInfo2) item);
    }

    public boolean accepts(FileInfo2 fileInfo2) {
        // Checks run in order and stop at the first failure: an image, then visible, then not a
        // foreign item.
        return this.validator.isImage(fileInfo2) && this.rule.test(fileInfo2) && !this.excluded.isForeignItem(fileInfo2);
    }
}
