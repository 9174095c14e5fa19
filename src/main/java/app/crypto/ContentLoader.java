/*
 * Serves file queries by turning each backing request into an RxJava Single. Every public method
 * picks a SingleProvider, either from the directory gateway built in the constructor or from the
 * injected RequestFactory. loadAndMap takes the provider's single result, unwraps the Result into
 * a value or an error, and subscribes on the io scheduler.
 */
package app.crypto;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import app.callbacks2.SingleProvider;
import app.directory2.DirectoryGatewayProviderImpl;
import app.directory2.FileResolver;
import app.model.GetDirConfig;
import app.remote.api.FileQueryService;
import app.remote.api.ServiceLocator;
import app.requests.RequestFactory;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;

import session.Result;

public class ContentLoader implements FileQueryService {

    private final FileResolver repository;
    private final RequestFactory loader;

    public ContentLoader(ApiClientWrapper apiClientWrapper, ServiceLocator navigationHolder,
                         RequestFactory loader) {
        // The gateway is built here from the client wrapper and service locator rather than
        // injected.
        this.repository = new DirectoryGatewayProviderImpl(apiClientWrapper, navigationHolder);
        this.loader = loader;
    }

    private Single loadAndMap(SingleProvider loader) {
        // singleOrError signals an error if the source emits nothing or more than one item, so
        // each request must produce exactly one Result.
        return loader.produce()
                .singleOrError()
                .flatMap(result -> resultOrError((Result) result))
                .subscribeOn(Schedulers.io());
    }

    /**
     * An error takes precedence over the value; with no error the value is emitted, and
     * Single.just rejects a null value.
     */
    private static SingleSource resultOrError(Result result) {
        if (result.getError() == null) {
            return Single.just(result.getValue());
        } else {
            return Single.error(result.getError());
        }
    }

    @Override
    public Single findByPath(String path) {
        return loadAndMap(repository.resolvePath(path));
    }

    @Override
    public Single deleteByPath(String path) {
        return loadAndMap(loader.fromName(path));
    }

    @Override
    public Single renameByPath(String oldName, String newName) {
        return loadAndMap(loader.fromNameAndType(oldName, newName));
    }

    @Override
    public Single listFolder(GetDirConfig config) {
        return loadAndMap(repository.resolveFile(config));
    }
}
