package operation;

import android.content.Context;

import app.analytics4.ScreenState;
import app.model.FileInfo2;

import java.util.List;

/**
 * What the target-folder picker is opened for (copy, move, import/share, auto-upload folder):
 * the analytics screen it reports, the confirm button text and the header title.
 */
public interface OperationFactory {

    ScreenState getPermissionChecker();

    /** Text of the confirm button. */
    String createOperations(Context context);

    /** Header title for the files being handled. */
    String createActions(List<FileInfo2> files, Context context);
}
