/*
 * Chooses which navigation view to build for a path. Search paths go straight to the search view
 * factory. Any other path is first transformed through a NamedCacheSource into a real path. That
 * path is then routed to the public-files factory or the remote factory, each given a relative
 * path made by a resolver that belongs to it. The given entity is forwarded only when its own path
 * equals the resolved path, and null is passed otherwise. A resolved path that matches neither
 * checker ends in an unchecked exception instead of a view.
 */
package com.belnonex.evmelix.views.filemanager.screen.search;

import navigation.NavigationFactory;

import navigation.ViewContainer;

import android.content.Context;

import app.cache.source.NamedCacheSource;
import app.filter4.Predicate;
import app.model.FileInfo2;
import app.path2.BasePathResolver;
import app.path2.RelativePathResolver;

import com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactory;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteNavigationFactory;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import path.mapping.PrefixPathMapper;
import path.mapping.StripPrefixPathMapper;

import settings.keys.PathProvider;

public class SearchNavigationDispatcher implements NavigationFactory {
    private final Context context;
    private final String rootPath;
    private final Predicate remoteFileChecker;
    private final Predicate publicFileChecker;
    private final Predicate searchChecker;
    private final NavigationFactory searchViewFactory;
    private final PathProvider viewDependencies;

    public SearchNavigationDispatcher(
            Context context,
            String rootPath,
            Predicate remoteFileChecker,
            Predicate publicFileChecker,
            Predicate searchChecker,
            PathProvider viewDependencies) {
        this.context = context;
        this.rootPath = rootPath;
        this.remoteFileChecker = remoteFileChecker;
        this.publicFileChecker = publicFileChecker;
        this.searchChecker = searchChecker;
        // The search factory is built once per dispatcher and injects its own dependencies from
        // the context, so every search view comes from the same factory instance.
        searchViewFactory = new SearchViewFactory(context);
        this.viewDependencies = viewDependencies;
    }

    @Override
    public NavigationView createView(
            String path,
            Object entity,
            Object callback,
            ViewContainer destructionReason,
            NavigationView navigationCallback) {
        // The entity is cast to FileInfo2 without a check, so callers must pass a FileInfo2 or
        // null.
        return createViewForEntity(path,  (FileInfo2) entity,  callback, destructionReason,  navigationCallback);
    }

    public NavigationView createViewForEntity(
            String path,
            FileInfo2 entity,
            Object callback,
            ViewContainer destructionReason,
            NavigationView navigationCallback) {
        // The search check runs on the raw path before any transform, so search paths never go
        // through the cache-source mapping below.
        if (searchChecker.test(path)) {
            return searchViewFactory.createView(path, entity, callback, destructionReason,  navigationCallback);
        }

        // A new NamedCacheSource is created on every call, and its transformer turns the incoming
        // path into the path that both checkers below test.
        String realPath = (String) new NamedCacheSource(rootPath, viewDependencies).create().transform(path);
        FileInfo2 relativeEntity;
        // The entity goes on only if it describes the resolved path. For example, an entity for a
        // path other than realPath, or a null entity, both give the target view null.
        if (entity != null && realPath.equals(entity.getPath())) {
            relativeEntity = entity;
        } else {
            relativeEntity = null;
        }

        // The public-file check is tested first, so a path that both checkers would accept goes to
        // the public-files view.
        if (publicFileChecker.test(realPath)) {
            RelativePathResolver relativePathResolver =
                    new RelativePathResolver(viewDependencies);
            // The public-files factory gets the relative form of the path, together with a
            // BasePathResolver over the same dependencies.
            String relative = relativePathResolver.toRelativePath(realPath);
            return new PublicFilesNavigationFactory(context, new BasePathResolver(viewDependencies))
                    .buildNavigationView(
                            relative,
                            relativeEntity,
                            callback,
                            destructionReason,
                            navigationCallback);
        } else if (remoteFileChecker.test(realPath)) {

            // For remote paths a prefix-stripping mapper makes the relative path, and the remote
            // factory receives the matching prefix mapper.
            StripPrefixPathMapper pathMapper = new StripPrefixPathMapper(viewDependencies);
            String relative = pathMapper.toRelativePath(realPath);
            return new RemoteNavigationFactory(context, new PrefixPathMapper(viewDependencies))
                    .buildNavigationView(
                            relative,
                            relativeEntity,
                            callback,
                            destructionReason,
                            navigationCallback);
        } else {
            // Reached when the resolved path matches neither checker.
            throw new RuntimeException("Unhandled case. Can't create entity view");
        }
    }
}
