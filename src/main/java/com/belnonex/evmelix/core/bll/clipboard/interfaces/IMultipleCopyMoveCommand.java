/*
 * A copy or move command over a list of files, combining destination access with file-list access.
 */
package com.belnonex.evmelix.core.bll.clipboard.interfaces;

public interface IMultipleCopyMoveCommand extends ICopyMoveCommand, IMultipleFileCommand {
}
