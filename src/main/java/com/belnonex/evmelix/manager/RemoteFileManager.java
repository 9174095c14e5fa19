/*
 * Fetches remote directory listings as RxJava Observables. Each getDirInfo overload maps its
 * SortType, when given, to a SortingOrder, asks GetDirectoryGatewayFactory for a gateway with
 * matching arguments, always passing true as the second one, and hands that gateway to
 * createRemoteFileInfosObservable. The overloads differ only in whether the folder is given as a
 * path string or a FileInfo, and in which of offset, count, sort type and member type are
 * supplied.
 */
package com.belnonex.evmelix.manager;

import com.belnonex.evmelix.api.bll.directory.get.MemberType;
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactory;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortTypeToSortOrderTransformation;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class RemoteFileManager implements IRemoteFileManager {
    /**
     * Built once in the constructor from the API client and pid repository and shared by every
     * overload.
     */
    private final GetDirectoryGatewayFactory getDirectoryGatewayFactory;
    private final Transformation<SortType, SortingOrder> sortTypeToSortOrderTransformation;

    public RemoteFileManager(final ApiClientWrapper apiClientWrapper, PidRepository pidRepository) {
        this.getDirectoryGatewayFactory = new GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository);
        this.sortTypeToSortOrderTransformation = new SortTypeToSortOrderTransformation();
    }

    @Override
    public Observable<FileInfo> getDirInfo(final String path, int offset, int count, SortType sortType) {
        return createRemoteFileInfosObservable(
                getDirectoryGatewayFactory.create(path, true, offset, count, transformSortTypeToSortOrder(sortType)));
    }

    @Override
    public Observable<FileInfo> getDirInfo(final String path, int offset, int count, SortType sortType, MemberType memberType) {
        return createRemoteFileInfosObservable(
                getDirectoryGatewayFactory.create(path, true, offset, count, transformSortTypeToSortOrder(sortType), memberType));
    }

    @Override
    public Observable<FileInfo> getDirInfo(final String path, SortType sortType) {
        return createRemoteFileInfosObservable(
                getDirectoryGatewayFactory.create(path, true, transformSortTypeToSortOrder(sortType)));
    }

    @Override
    public Observable<FileInfo> getDirInfo(final String path) {
        return createRemoteFileInfosObservable(
                getDirectoryGatewayFactory.create(path, true));
    }

    @Override
    public Observable<FileInfo> getDirInfo(final FileInfo file, int offset, int count, SortType sortType) {
        return createRemoteFileInfosObservable(
                getDirectoryGatewayFactory.create(file, true, offset, count, transformSortTypeToSortOrder(sortType)));
    }

    @Override
    public Observable<FileInfo> getDirInfo(final FileInfo file, int offset, int count, SortType sortType, MemberType memberType) {
        return createRemoteFileInfosObservable(
                getDirectoryGatewayFactory.create(file, true, offset, count, transformSortTypeToSortOrder(sortType), memberType));
    }

    @Override
    public Observable<FileInfo> getDirInfo(final FileInfo file, SortType sortType) {
        return createRemoteFileInfosObservable(
                getDirectoryGatewayFactory.create(file, true, transformSortTypeToSortOrder(sortType)));
    }

    @Override
    public Observable<FileInfo> getDirInfo(final FileInfo file) {
        return createRemoteFileInfosObservable(
                getDirectoryGatewayFactory.create(file, true));
    }

    /**
     * A result whose getError is non-null becomes an onError carrying that throwable; otherwise
     * its RemoteFileInfo is emitted as a FileInfo. subscribeOn makes the subscription to the
     * gateway happen on the io scheduler.
     */
    private Observable<FileInfo> createRemoteFileInfosObservable(final Gateway<RemoteFileInfo> gateway) {
        return gateway.execute()
                .<FileInfo>flatMap(result -> result.getError() == null ? Observable.just(result.getResult()) : Observable.error(result.getError()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * One transformation instance is reused by every call; the sortType is handed to it as given.
     */
    private SortingOrder transformSortTypeToSortOrder(final SortType sortType) {
        return sortTypeToSortOrderTransformation.transform(sortType);
    }
}
