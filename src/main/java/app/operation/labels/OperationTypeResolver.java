/*
 * Maps a Task to the FileAction it performs by looking up its exact runtime class in a static
 * table. Any class not in the table gets DEFAULT.
 */
package app.operation.labels;

import app.clipboard.command.ClipboardCopyCommand;
import app.clipboard.command.ClipboardMoveCommand;
import app.clipboard.delete.DeleteClipboardFilesCommand;
import app.file.transfer.FileMoveTask;
import app.fileops.FileAction;
import app.lifecycle2.Transformer;
import app.task2.Task;

import java.util.HashMap;
import java.util.Map;

public class OperationTypeResolver implements Transformer<Task, FileAction> {

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<Class, FileAction> typeMap = new HashMap<>();

    static {
        typeMap.put(ClipboardCopyCommand.class, FileAction.COPY);
        typeMap.put(DeleteClipboardFilesCommand.class, FileAction.DELETE);
        typeMap.put(ClipboardMoveCommand.class, FileAction.MOVE);
        typeMap.put(FileMoveTask.class, FileAction.RENAME);
    }

    @Override
    public FileAction transform(final Task input) {
        return resolveOperation(input);
    }

    public FileAction resolveOperation(final Task input) {
        // The lookup uses getClass(), so a subclass of a listed command does not match and gets
        // DEFAULT, and a null task throws NullPointerException.
        return typeMap.containsKey(input.getClass())
                ? typeMap.get(input.getClass())
                : FileAction.DEFAULT;
    }

}
