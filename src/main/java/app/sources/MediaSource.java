package app.sources;

import app.functional.Transformer;
import app.links.LinkRequestFactory;
import app.model.ShareLink;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import app.sharing.PublicLinkFactory;
import session.Result;

/**
 * Sends a share link's settings to the server, folder shares through PublicLinkFactory and file
 * links through LinkRequestFactory, then unwraps each Result into a value or an error.
 */
public class MediaSource implements Transformer<ShareLink, Single> {
    private final SingleTransformer resultMapper = MediaSource::mapResult;
    private final LinkRequestFactory repository;
    private final PublicLinkFactory settings;

    public MediaSource(LinkRequestFactory repository, PublicLinkFactory settings) {
        this.repository = repository;
        this.settings = settings;
    }

    /**
     * The end value (the download limit) is used only for file links; folder share requests ignore it.
     */
    private Single query(ShareLink shareLink, long start, long end, String search, boolean refresh) {
        return (
                shareLink.isDirectory()
                        ? shouldUseRemote(shareLink, search)
                                ? settings.createRequest(shareLink.getId(), start, search, refresh)
                                : settings.createRequest(shareLink.getId(), start, null, refresh)
                        : repository.createLinkRequest(shareLink.getId(), start, end, search)
        )
                .produce()
                .firstOrError()
                .compose(resultMapper);
    }

    private static SingleSource toResult(Result result) {
        // A null value is always turned into an error, even when the error itself is also null.
        if (result.getValue() != null) {
            return Single.just(result.getValue());
        }
        return Single.error(result.getError());
    }

    private static SingleSource mapResult(Single single) {
        return single.flatMap(result -> toResult((Result) result));
    }

    // The search is passed on unless the link has a default search and none was given.
    private boolean shouldUseRemote(ShareLink shareLink, String search) {
        // The search must not be null when the link has a default search, or isEmpty throws.
        return !shareLink.getHasPassword() || !search.isEmpty();
    }

    public Single load(ShareLink shareLink) {
        return query(shareLink, shareLink.getTimeToLive(), shareLink.getDownloadMaxCount(), shareLink.getPassword(), shareLink.isWritable());
    }

    @Override
    public Single execute(ShareLink shareLink) {
        return load(shareLink);
    }
}
