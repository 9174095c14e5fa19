/*
 * Chooses the rule for an existing remote file, which getOnExistBehaviour maps to
 * OnExist.OVERWRITE or OnExist.AUTONAME.
 */
package com.belnonex.evmelix.api.bll.pause_uploading;

public enum PausingUploaderType {OVERWRITE, AUTONAME}
