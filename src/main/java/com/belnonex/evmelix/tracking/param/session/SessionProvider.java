package com.belnonex.evmelix.tracking.param.session;

import io.reactivex.Observable;

/**
 * Both methods hand back the session asynchronously as an Observable.
 */
public interface SessionProvider {

    Observable<Session> load();

    /**
     * Loads the session for the given user id instead of the default one.
     */
    Observable<Session> load(String userId);

}
