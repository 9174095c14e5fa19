/*
 * Enables the previous control for any non-empty list, a single item included, regardless of the
 * current item or the cyclic flag.
 */
package com.belnonex.evmelix.player;

import com.sellalin.zuzik.multipleplayermvp.interfaces.ControlAvailabilityStrategy;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;

public class EvmeLixCyclicPreviousControlAvailabilityStrategy implements ControlAvailabilityStrategy<FileInfo> {
    @Override
    public boolean available(List<FileInfo> sourceInfos, FileInfo currentSourceInfo, boolean cyclic) {
        return !sourceInfos.isEmpty();
    }
}
