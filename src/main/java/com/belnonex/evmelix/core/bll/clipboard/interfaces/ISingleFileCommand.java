/*
 * A command that operates on exactly one file, exposed as a FileInfo.
 */
package com.belnonex.evmelix.core.bll.clipboard.interfaces;

import com.belnonex.evmelix.core.api.dal.FileInfo;

public interface ISingleFileCommand extends ICommand {
    FileInfo getFile();
}
