/*
 * Accepts a remote file unless its path equals the given root path exactly, so the searched
 * folder's own entry is dropped while its contents stay; the comparison is exact string equality.
 */
package com.belnonex.evmelix.api.bll.search;

import com.annimon.stream.function.Predicate;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

public class ExcludeRootPathPredicate implements Predicate<RemoteFileInfo> {

    private final String rootPath;

    public ExcludeRootPathPredicate(String rootPath) {
        this.rootPath = rootPath;
    }

    @Override
    public boolean test(RemoteFileInfo remoteFileInfo) {
        return !remoteFileInfo.getPath().equals(rootPath);
    }
}
