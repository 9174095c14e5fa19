/*
 * Builds a search gateway for one query: a path-or-PID search capped at SEARCH_LIMIT results,
 * wrapped in a decorator whose filter predicate is chosen by the query's source type. Team folder
 * searches drop everything under the users folder, and every other source type drops only the
 * entry whose path equals the source path.
 */
package com.belnonex.evmelix.api.bll.search;

import com.annimon.stream.function.Predicate;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse;
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.response.entity_response_transformer.RemoteFileInfoResponseTransformer;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQuery;
import com.belnonex.evmelix.views.entity_view.screen.search.query.Source;

public class SearchGatewayFactoryImpl implements SearchGatewayFactory<RemoteFileInfo>{

    /**
     * Result cap handed to each SearchByPathOrPidGateway this factory builds.
     */
    private static final int SEARCH_LIMIT = 1000;

    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final EvmelixPathProvider pathProvider;

    private final ResponseTransformer<RemoteFileInfoResponse, RemoteFileInfo> remoteFileInfoResponseTransformer;

    public SearchGatewayFactoryImpl(ApiClientWrapper apiClientWrapper, PidRepository pidRepository, EvmelixPathProvider pathProvider) {
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.pathProvider = pathProvider;
        // One transformer is built here and shared by every gateway this factory creates.
        this.remoteFileInfoResponseTransformer = new RemoteFileInfoResponseTransformer();
    }

    @Override
    public SearchGateway<RemoteFileInfo> create(SearchQuery searchQuery) {
        // The source path and pattern come straight from the query, and a new gateway is built on
        // each create call.
        SearchByPathOrPidGateway<RemoteFileInfo> searchByPathOrPidGateway = new SearchByPathOrPidGateway<>(searchQuery.getSource().getPath(),
                searchQuery.getPattern(), SEARCH_LIMIT, pidRepository, apiClientWrapper, remoteFileInfoResponseTransformer);

        Predicate<RemoteFileInfo> filterPredicate = createFilter(searchQuery.getSource());
        return new FilteringSearchGatewayDecorator<>(searchByPathOrPidGateway, filterPredicate);
    }

    private Predicate<RemoteFileInfo> createFilter(Source source) {
        // Only TEAM_FOLDER gets the users-folder filter; every other type, including any added
        // later, falls to default and excludes the source path.
        switch (source.getType()) {
            case TEAM_FOLDER:
                return new ExcludeUsersFolderPredicate(pathProvider);
            default:
                return new ExcludeRootPathPredicate(source.getPath());
        }
    }
}
