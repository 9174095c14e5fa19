/*
 * Rejects any remote file whose path begins with the users folder path, read from the provider on
 * every test call. This is a plain prefix check, so with a folder of /Users a path /UsersOld is
 * rejected too.
 */
package com.belnonex.evmelix.api.bll.search;

import com.annimon.stream.function.Predicate;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

public class ExcludeUsersFolderPredicate implements Predicate<RemoteFileInfo> {
    private final EvmelixPathProvider pathProvider;

    ExcludeUsersFolderPredicate(EvmelixPathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public boolean test(RemoteFileInfo remoteFileInfo) {
        String usersFolderPath = pathProvider.getUsersFolderPath();
        return !remoteFileInfo.getPath().startsWith(usersFolderPath);
    }
}
