/*
 * Declares how directory listing gateways are built for a remote location given either as a path
 * string or as a FileInfo, with the same set of options for each form. Overloads that take offset
 * and limit describe one slice of the listing; the rest take no paging values. Sorting order and
 * member type can be added to the fuller overloads, while the light variants accept only the
 * location and optional paging.
 */
package com.belnonex.evmelix.core.api.bll.directory.get;

import com.belnonex.evmelix.api.bll.directory.get.MemberType;
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder;
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

public interface GetDirectoryGatewayFactory {

    Gateway<RemoteFileInfo> create(String path, boolean recursive);

    Gateway<RemoteFileInfo> create(String path, boolean recursive, SortingOrder sortingOrder);

    Gateway<RemoteFileInfo> create(String path, boolean recursive, int offset, int limit, SortingOrder sortingOrder);

    Gateway<RemoteFileInfo> create(String path, boolean recursive, int offset, int limit, SortingOrder sortingOrder, MemberType memberType);

    Gateway<RemoteFileInfo> create(FileInfo fileInfo, boolean recursive);

    Gateway<RemoteFileInfo> create(FileInfo fileInfo, boolean recursive, SortingOrder sortingOrder);

    Gateway<RemoteFileInfo> create(FileInfo fileInfo, boolean recursive, int offset, int limit, SortingOrder sortingOrder);

    Gateway<RemoteFileInfo> create(FileInfo fileInfo, boolean recursive, int offset, int limit, SortingOrder sortingOrder, MemberType memberType);

    Gateway<RemoteFileInfo> createLightGateway(String path);

    Gateway<RemoteFileInfo> createLightGateway(String path, int offset, int limit);

    Gateway<RemoteFileInfo> createLightGateway(FileInfo fileInfo);

    Gateway<RemoteFileInfo> createLightGateway(FileInfo fileInfo, int offset, int limit);

}
