/*
 * Picks the progress bar kind for a clipboard command by looking up the command's exact runtime
 * class in a fixed table. The single and multiple variants of copy, delete and move all map to one
 * type each, and rename has its own. Any other command falls back to DEFAULT.
 */
package com.belnonex.evmelix.views.progress_bar_type.transformation;

import com.belnonex.evmelix.bll.clipboard.command.CopyCommand;
import com.belnonex.evmelix.bll.clipboard.command.DeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleBatchDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleCopyCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleMoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.RenameCommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.views.progress_bar_type.ProgressBarType;

import java.util.HashMap;
import java.util.Map;

public class ClipboardCommandToProgressBarTypeTransformation implements Transformation<ICommand, ProgressBarType> {

    /**
     * Keys are concrete classes, so a subclass of CopyCommand, for example, does not match and
     * gets DEFAULT.
     */
    private static final Map<Class<? extends ICommand>, ProgressBarType> COMMANDS;
    static {
        COMMANDS = new HashMap<>();
        COMMANDS.put(CopyCommand.class, ProgressBarType.COPY);
        COMMANDS.put(MultipleCopyCommand.class, ProgressBarType.COPY);
        COMMANDS.put(DeleteCommand.class, ProgressBarType.DELETE);
        COMMANDS.put(MultipleDeleteCommand.class, ProgressBarType.DELETE);
        COMMANDS.put(MultipleBatchDeleteCommand.class, ProgressBarType.DELETE);
        COMMANDS.put(MoveCommand.class, ProgressBarType.MOVE);
        COMMANDS.put(MultipleMoveCommand.class, ProgressBarType.MOVE);
        COMMANDS.put(RenameCommand.class, ProgressBarType.RENAME);
    }

    @Override
    public ProgressBarType transform(ICommand command) {
        // A null command throws a NullPointerException at getClass(). For example, a
        // MultipleBatchDeleteCommand yields DELETE. This table never produces the share-link or
        // UPLOAD types.
        return COMMANDS.containsKey(command.getClass())
                ? COMMANDS.get(command.getClass())
                : ProgressBarType.DEFAULT;
    }
}
