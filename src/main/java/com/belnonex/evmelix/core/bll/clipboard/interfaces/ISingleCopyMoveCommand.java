/*
 * A copy or move command over one file, combining destination access with single-file access.
 */
package com.belnonex.evmelix.core.bll.clipboard.interfaces;

public interface ISingleCopyMoveCommand extends ICopyMoveCommand, ISingleFileCommand {
}
