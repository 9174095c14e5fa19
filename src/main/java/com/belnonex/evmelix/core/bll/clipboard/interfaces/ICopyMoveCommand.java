/*
 * A command with a settable destination FileInfo, the target of a copy or move.
 */
package com.belnonex.evmelix.core.bll.clipboard.interfaces;

import com.belnonex.evmelix.core.api.dal.FileInfo;

public interface ICopyMoveCommand extends ICommand {
    FileInfo getDestination();

    void setDestination(FileInfo destination);
}
