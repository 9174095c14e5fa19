/*
 * Turns a FileInfo into a URL string for casting. create builds a GetFileUrlByPathOrPidGateway for
 * the file with the default API client, then either emits the gateway's result or fails the stream
 * with its error.
 */
package com.belnonex.evmelix.player;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.bll.file.get_file_url.GetFileUrlByPathOrPidGateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;

import io.reactivex.Observable;

public class ChromecastNetworkUriFactory {

    @Default
    private final ApiClientWrapper apiClientWrapper;

    ChromecastNetworkUriFactory(@Default ApiClientWrapper apiClientWrapper) {
        this.apiClientWrapper = apiClientWrapper;
    }

    public Observable<String> create(FileInfo fileInfo) {
        final GetFileUrlByPathOrPidGateway getFileUrlByPathOrPidGateway = new GetFileUrlByPathOrPidGateway(fileInfo, apiClientWrapper);
        return getFileUrlByPathOrPidGateway.execute().flatMap(result -> {
                    // Only a non-null result counts as success. Otherwise the gateway's error
                    // becomes the stream error and reaches subscribers through onError.
                    if (result.getResult() != null) {
                        return Observable.just(result.getResult());
                    } else {
                        return Observable.error(result.getError());
                    }
                }
        );
    }
}
