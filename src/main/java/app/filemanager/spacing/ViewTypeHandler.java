/*
 * Decides the span outcome per view-type code: ITEM gives Success, while DIRECTORY and
 * ITEM_WITHOUT_PREVIEW give Failure and record their position in lastPosition.
 */
package app.filemanager.spacing;

import app.filelist.layout.Outcome;
import app.filelist.layout.SpanTypeProvider;

import kotlin.NoWhenBranchMatchedException;

public final class ViewTypeHandler implements SpanTypeProvider {

    private int lastPosition = -1;

    @Override
    public Outcome getSpanType(int code, int position) {
        Outcome result;
        // Unknown codes reach the ITEM case through fromCode, so code 1 yields Success.
        switch (ItemViewType.fromCode(code)) {
            case DIRECTORY:
            case ITEM_WITHOUT_PREVIEW:
                lastPosition = position;
                result = Outcome.Failure.INSTANCE;
                break;
            case ITEM:
                result = Outcome.Success.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
