/*
 * Returns Success or Failure for each position by view type: items succeed, directories fail, and
 * undefined entries succeed only past the last directory position seen.
 */
package app.filemanager.view;

import app.filelist.layout.Outcome;
import app.filelist.layout.SpanTypeProvider;

import kotlin.NoWhenBranchMatchedException;

public final class ListStateProvider implements SpanTypeProvider {
    /**
     * Depends on call order: a NOT_DEFINED at 5 succeeds after a directory at 3 but fails at 2,
     * and before any directory every position succeeds.
     */
    private int lastDirectoryIndex = -1;

    @Override
    public Outcome getSpanType(int itemType, int position) {
        switch (EntityType.fromCode(Integer.valueOf(itemType))) {
            case ITEM:
                return Outcome.Success.INSTANCE;
            case DIRECTORY:
                this.lastDirectoryIndex = position;
                return Outcome.Failure.INSTANCE;
            case NOT_DEFINED:
                return position > this.lastDirectoryIndex ? Outcome.Success.INSTANCE : Outcome.Failure.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
