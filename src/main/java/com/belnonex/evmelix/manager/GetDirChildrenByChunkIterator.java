/*
 * Pages through a remote folder's children by fetching, for each page, a light directory listing
 * of limit entries starting at offset. next blocks on each request, advances offset by the number
 * of children returned, and keeps hasNext true only while a page comes back full. Callers
 * alternate hasNext and next.
 */
package com.belnonex.evmelix.manager;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class GetDirChildrenByChunkIterator {

    private final String folderPath;
    private final int limit;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private int offset = 0;
    /**
     * Starts true, so the first next call always fetches, even for an empty folder.
     */
    private boolean hasNext = true;

    public GetDirChildrenByChunkIterator(final ApiClientWrapper apiClientWrapper, final PidRepository pidRepository,
                                         String folderPath, int limit) {
        this.folderPath = folderPath;
        this.limit = limit;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public List<FileInfo> next() throws RuntimeException {
        FileInfo remoteFileInfo = getDirInfo();
        if (remoteFileInfo != null && remoteFileInfo.getChilds() != null) {
            List<FileInfo> childDirs = remoteFileInfo.getChilds();
            offset += childDirs.size();
            // A short page ends iteration. With limit 50 and 120 children, pages of 50, 50 and 20
            // are returned and hasNext turns false after the third. With exactly 100 children, a
            // third call returns an empty list.
            hasNext = childDirs.size() == limit;
            return new ArrayList<>(childDirs);
        } else {
            // A null result or a null child list is a failure, and offset and hasNext stay
            // unchanged.
            throw new RuntimeException("Can't get directory content");
        }
    }

    /**
     * Builds a new gateway factory for each page; the RxUtil.blockingGet wrapper lets next return
     * a plain FileInfo.
     */
    private FileInfo getDirInfo() {
        return RxUtil.blockingGet(
                new GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository)
                        .createLightGateway(folderPath, offset, limit)
                        .execute()
                        .map(DomainGatewayResult::getResult));
    }
}
