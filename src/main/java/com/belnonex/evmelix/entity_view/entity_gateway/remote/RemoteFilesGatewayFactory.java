/*
 * Builds RemoteFilesGateway instances for one remote directory. One static creator selects normal
 * remote mode and the other selects public-files mode, which turns on the teamfolder filter. The
 * private constructor fills the injected managers and predicates from the application component
 * before storing its arguments. Each create call transforms the stored path and reads the sort
 * type again, so every gateway uses the sort setting in force when it is created.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.remote;

import android.content.Context;

import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.sellalin.zuzik.itemsview.gateway.GatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.ShadowFilePredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.SystemFilePredicate;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import java.util.List;

import javax.inject.Inject;

public class RemoteFilesGatewayFactory implements GatewayFactory<List<FileInfo>> {

    private final String path;
    private final Optional<FileInfo> fileInfo;
    private final boolean teamfolder;
    /**
     * Applied to the path on every create call, so a gateway sees only the transformed path;
     * fileInfo is passed through unchanged.
     */
    private final Transformation<String, String> localPathTransformation;

    @Inject
    ICachedRemoteFileMgr cachedRemoteFileMgr;
    @Network
    @Inject
    Availability networkAvailability;
    @Inject
    PreferenceEntityViewDisplayParamsProvider entityViewDisplayParamsProvider;
    @Inject
    EvmelixPathProvider pathProvider;
    @Inject
    ShadowFilePredicate shadowFilePredicate;
    @Inject
    SystemFilePredicate systemFilePredicate;

    /**
     * Passes teamfolder false, so cache user folder directories are not filtered out.
     */
    public static RemoteFilesGatewayFactory createForRemoteFiles(Context context, String path,
                                                                 Optional<FileInfo> fileInfo,
                                                                 Transformation<String, String> localPathTransformation) {
        return new RemoteFilesGatewayFactory(context, path, fileInfo, false, localPathTransformation);
    }

    /**
     * Passes teamfolder true, so directories named as the cache user folder are hidden from the
     * listing.
     */
    public static RemoteFilesGatewayFactory createForPublicFiles(Context context, String path,
                                                                 Optional<FileInfo> fileInfo,
                                                                 Transformation<String, String> localPathTransformation) {
        return new RemoteFilesGatewayFactory(context, path, fileInfo, true, localPathTransformation);
    }

    private RemoteFilesGatewayFactory(Context context, String path,
                                      Optional<FileInfo> fileInfo, boolean teamfolder, Transformation<String, String> localPathTransformation) {
        // Injection runs first so that every @Inject field is set before any create call. The
        // injected manager, predicates and path provider are then shared by every gateway this
        // factory makes.
        AppComponent.from(context).inject(this);
        this.path = path;
        this.fileInfo = fileInfo;
        this.teamfolder = teamfolder;
        this.localPathTransformation = localPathTransformation;
    }

    @Override
    public Gateway<List<FileInfo>> create() {
        return new RemoteFilesGateway(localPathTransformation.transform(path), fileInfo, pathProvider,
                cachedRemoteFileMgr, getSortType(), networkAvailability,
                shadowFilePredicate, systemFilePredicate, teamfolder);
    }

    @Override
    public Gateway<List<FileInfo>> create(int i, int i1) {
        // i is passed as the offset and i1 as the limit, in the order the gateway's paging
        // constructor takes them, and from there they reach the paged manager calls.
        return new RemoteFilesGateway(localPathTransformation.transform(path), fileInfo, pathProvider,
                cachedRemoteFileMgr, getSortType(), networkAvailability,
                shadowFilePredicate, systemFilePredicate, teamfolder, i, i1);
    }

    /**
     * Read on each call, so a sort change made between create calls takes effect in the next
     * gateway.
     */
    private SortType getSortType() {
        return entityViewDisplayParamsProvider.getEntityViewDisplayParams().getSortType();
    }
}
