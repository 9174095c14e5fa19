/*
 * Chooses which navigation view to build for a path on the search screen. Paths accepted by the
 * search predicate go to one search file view factory created in the constructor. Any other path
 * gets a public or remote files view, picked by testing the root search path rather than the
 * requested path, with a transformation that maps local paths to search paths. If neither
 * predicate accepts the root, creation fails.
 */
package com.belnonex.evmelix.views.entity_view.screen.search;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.belnonex.evmelix.api.bll.file.transformation.remote_file.LocalToSearchFilePathTransformationProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PublicFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFilesViewFactory;

public class SearchScreenFilesViewFactory implements TelteRioViewFactory<FileInfo> {

    private final Context context;
    /**
     * The root the search runs under. It decides the view type for non-search paths and is passed
     * to the path transformation.
     */
    private final String rootSearchPath;
    private final Predicate<String> remoteFilePredicate;
    private final Predicate<String> publicFilePredicate;
    private final Predicate<String> searchFilePredicate;
    private final TelteRioViewFactory<FileInfo> searchFileViewFactory;

    public SearchScreenFilesViewFactory(Context context,
                                        String rootSearchPath,
                                        Predicate<String> remoteFilePredicate,
                                        Predicate<String> publicFilePredicate,
                                        Predicate<String> searchFilePredicate) {
        this.context = context;
        this.rootSearchPath = rootSearchPath;
        this.remoteFilePredicate = remoteFilePredicate;
        this.publicFilePredicate = publicFilePredicate;
        this.searchFilePredicate = searchFilePredicate;
        // Built once here and reused for every search path; the public and remote factories are
        // created anew on each call instead.
        this.searchFileViewFactory = new SearchFileViewFactory(context);
    }

    @Override
    public NavigationView create(
            String path,
            FileInfo item,
            Object state,
            NavigationViewContainer container,
            NavigationView folder) {
        if (searchFilePredicate.satisfied(path)) {
            return searchFileViewFactory
                    .create(path, item, state, container, folder);
        } else {
            Transformation<String, String> transformationProvider
                    = new LocalToSearchFilePathTransformationProvider(rootSearchPath).get();
            // Public is tested before remote, so a root that satisfies both predicates gets a
            // public files view.
            if (publicFilePredicate.satisfied(rootSearchPath)) {
                return new PublicFilesViewFactory(context, transformationProvider)
                        .create(path, item, state, container, folder);
            } else if (remoteFilePredicate.satisfied(rootSearchPath)) {
                return new RemoteFilesViewFactory(context, transformationProvider)
                        .create(path, item, state, container, folder);
            } else {
                // Thrown when the root search path matches neither predicate, so the caller gets
                // no view for that path.
                throw new RuntimeException("Unhandled case. Can't create entity view");
            }
        }
    }
}
