/*
 * A command that operates on several files, exposed as a list of FileInfo.
 */
package com.belnonex.evmelix.core.bll.clipboard.interfaces;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;

public interface IMultipleFileCommand extends ICommand {
    List<FileInfo> getFiles();
}
