/*
 * Formats a remote directory by handing it entirely to PathUtils.extractPath, adding no logic of
 * its own.
 */
package com.belnonex.evmelix.background.jobs;

import com.belnonex.evmelix.utils.PathUtils;

public class DefaultRemotePathFormatter implements RemotePathFormatter {

    private final PathUtils pathUtils;

    public DefaultRemotePathFormatter(PathUtils pathUtils) {
        this.pathUtils = pathUtils;
    }

    @Override
    public String format(String dir) {
        return pathUtils.extractPath(dir);
    }
}
