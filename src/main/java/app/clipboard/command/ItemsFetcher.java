package app.clipboard.command;

import app.file.transfer.ImportTaskFactory;

/**
 * Facade interface for creating clipboard move commands.
 *
 * @see ClipboardMoveCommand
 */
public interface ItemsFetcher extends ImportTaskFactory {
}
