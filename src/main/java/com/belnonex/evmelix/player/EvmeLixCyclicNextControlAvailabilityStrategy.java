/*
 * Decides whether the next control is enabled. It is available whenever the list holds two or more
 * items, whatever the current item or the cyclic flag, so it stays enabled on the last item too.
 */
package com.belnonex.evmelix.player;

import com.sellalin.zuzik.multipleplayermvp.interfaces.ControlAvailabilityStrategy;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;

public class EvmeLixCyclicNextControlAvailabilityStrategy implements ControlAvailabilityStrategy<FileInfo> {
    @Override
    public boolean available(List<FileInfo> sourceInfos, FileInfo currentSourceInfo, boolean cyclic) {
        // Example: an empty list or a single item gives false, and two items give true.
        if (sourceInfos.isEmpty()) {
            return false;
        } else {
            return sourceInfos.size() != 1;
        }
    }
}
