package app.clipboard.command;

import app.file.transfer.ImportTaskFactory;

/**
 * Facade interface for creating clipboard copy commands.
 *
 * @see ClipboardCopyCommand
 */
public interface ItemLoader extends ImportTaskFactory {
}
