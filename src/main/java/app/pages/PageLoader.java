/*
 * Loads a token through a task provider on one dedicated thread and keeps the last result. load
 * wraps the request in a Single, switches to the single-thread executor and hands it to
 * PageLoadStep. PageLoadStep reads and writes lastResult through the static accessors here.
 */
package app.pages;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import app.task3.TaskProviderSource;

public class PageLoader {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final TaskProviderSource source;
    /**
     * PageLoadStep sets this to the fetched token on success and to null on failure.
     */
    private PageResult lastResult;

    public PageLoader(TaskProviderSource source) {
        this.source = source;
    }

    static TaskProviderSource getSource(PageLoader loader) {
        return loader.source;
    }

    static PageResult getLastResult(PageLoader loader) {
        return loader.lastResult;
    }

    static void setLastResult(PageLoader loader, PageResult result) {
        loader.lastResult = result;
    }

    public Single load(Token request) {
        return Single.just(request)
                .observeOn(Schedulers.from(executor))
                .flatMap(new PageLoadStep(this));
    }

}
