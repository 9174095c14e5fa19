/*
 * Builds the navigation view for a public-files path. create picks the screen from the path: paths
 * the encryption predicate accepts get a view backed by a plain list data source, and all other
 * paths get a paged view. In both cases a component builder is chosen by whether the path is the
 * root, and it is given a placeholder factory for that path. The same builder then supplies the
 * view model with its display params repository, and with its sorter in the list-backed case. The
 * app component fills the dependencies in the constructor; the builders and the cleaner are held
 * as Lazy, so they are only resolved on first use.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.Cast;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.db.query.query_builder_factory.QueryBuilderFactory;
import com.belnonex.evmelix.db.query.query_builder_factory.RemoteFilesQueryBuilderFactory;
import com.belnonex.evmelix.db.query.query_builder_factory.TeamfolderFilesQueryBuilderFactory;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRootPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRootPublicFilesScreen;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.remote.RemoteFilesGatewayFactory;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixPublicFilesViewPlaceholderFactory;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

/**
 * One instance can serve any number of create calls, and each call builds new view models and a
 * new gateway.
 */
public class PublicFilesViewFactory implements TelteRioViewFactory<FileInfo> {
    private final Context context;
    /**
     * Maps an evmelix path to the path the view model and the query factory work with; the gateway
     * factory gets the untransformed path together with this transformation.
     */
    private final Transformation<String, String> localPathTransformation;

    /**
     * The injected fields are package-private, not private, because the members injector in the
     * same package assigns them directly.
     */
    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
    @Inject
    EvmelixPathProvider pathProvider;
    @Inject
    @DefaultRootPublicFilesScreen
    Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultRootComponentBuilder;
    @Inject
    @DefaultPublicFilesScreen
    Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilder;
    @Inject
    @PagedRootPublicFilesScreen
    Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedRootComponentBuilder;
    @Inject
    @PagedPublicFilesScreen
    Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilder;
    @Inject
    Lazy<QuickTourCleaner> qtCleaner;

    public PublicFilesViewFactory(Context context, Transformation<String, String> localPathTransformation) {
        this.context = context;
        this.localPathTransformation = localPathTransformation;
        // Injection runs last, so every @Inject field is still null until this call returns.
        AppComponent.from(context).inject(this);
    }


    @Override
    public NavigationView create(String path, FileInfo file, Object container, NavigationViewContainer navigationViewContainer, NavigationView navigationView) {
        // Encrypted paths use the list-backed builder and view model; all other paths use the
        // paged pair.
        if (encryptedRemoteFilePathPredicate.satisfied(path)) {
            return new EncryptedPublicFilesView(
                    context,
                    container,
                    navigationViewContainer,
                    navigationView,
                    path,
                    file,
                    getDefaultComponentBuilder(path),
                    getDefaultEntityViewModel(path, file));
        } else {
            return new PagedPublicFilesView(
                    context,
                    container,
                    navigationViewContainer,
                    Cast.castOrError(context, PublicFilesViewContainer.class),
                    navigationView,
                    path,
                    file,
                    getPagedComponentBuilder(path),
                    getPagedEntityViewModel(path, file));
        }
    }

    /**
     * PathUtils.ROOT selects the root builder and any other path selects the regular one; path
     * must not be null, or equals throws. The Lazy hands back the same builder on each get(), so
     * each call sets a new placeholder factory on that one instance, and a paged create reaches
     * this method twice.
     */
    private EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> getPagedComponentBuilder(String path) {
        return (path.equals(PathUtils.ROOT)
                ? pagedRootComponentBuilder
                : pagedComponentBuilder)
                .get()
                .placeholderViewFactory(new EvmeLixPublicFilesViewPlaceholderFactory(context, path));
    }

    /**
     * Makes the same root or non-root choice as the paged variant, for the list-backed builders;
     * getDefaultEntityViewModel calls it again for the same path.
     */
    private EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> getDefaultComponentBuilder(String path) {
        return (path.equals(PathUtils.ROOT)
                ? defaultRootComponentBuilder
                : defaultComponentBuilder)
                .get()
                .placeholderViewFactory(new EvmeLixPublicFilesViewPlaceholderFactory(context, path));
    }

    /**
     * The view model gets the transformed path as its parent path, while the gateway gets the raw
     * path. file may be null and is wrapped with Optional.fromNullable.
     */
    private PagedPublicFilesViewModel getPagedEntityViewModel(String evmelixParentPath, FileInfo file) {
        // The query builder factory is chosen from this transformed path, not from the evmelix
        // one.
        final String parentPath = localPathTransformation.transform(evmelixParentPath);
        return new PagedPublicFilesViewModel(
                context,
                parentPath,
                RemoteFilesGatewayFactory.createForPublicFiles(context, evmelixParentPath, Optional.fromNullable(file), localPathTransformation),
                getPagedComponentBuilder(evmelixParentPath).getEntityViewDisplayParamsRepository(),
                getQueryBuilderFactory(parentPath), qtCleaner.get()
        );
    }

    /**
     * The comparison is an exact String.equals, so only the teamfolder path itself gets the
     * teamfolder query factory; its subfolders get the remote-files factory.
     */
    private QueryBuilderFactory<SupportSQLiteQuery> getQueryBuilderFactory(String parentPath) {
        if (parentPath.equals(pathProvider.getTeamfolderPath())) {
            return new TeamfolderFilesQueryBuilderFactory();
        } else {
            return new RemoteFilesQueryBuilderFactory();
        }
    }

    /**
     * Fetches the builder once and takes both the sorter and the display params repository from
     * it, so both come from the same builder.
     */
    private DefaultPublicFilesViewModel getDefaultEntityViewModel(String evmelixParentPath, FileInfo file) {
        EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> builder = getDefaultComponentBuilder(evmelixParentPath);
        return new DefaultPublicFilesViewModel(
                RemoteFilesGatewayFactory.createForPublicFiles(context, evmelixParentPath, Optional.fromNullable(file), localPathTransformation),
                builder.getSorter(),
                builder.getEntityViewDisplayParamsRepository(),
                qtCleaner.get()
        );
    }
}
