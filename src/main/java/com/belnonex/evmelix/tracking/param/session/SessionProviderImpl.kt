/*
 * Builds a Session by pairing a user id with user space info fetched through a listener-based
 * loader. The no-argument load first resolves the current user id with UserMeLoader and then
 * delegates to load(userId). load(userId) wraps loadSpaceInfo, which turns the loader's callbacks
 * into a single-item Observable.
 */
package com.belnonex.evmelix.tracking.param.session

import android.content.Context

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.base.intefaces.IBaseUtils
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader
import com.belnonex.evmelix.core.dal.userinfo.UserSpaceInfoLoaderListener
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.dal.userinfo.UserMeLoader
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager

import io.reactivex.Observable

class SessionProviderImpl(
    private val context: Context,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val apiClientWrapper: ApiClientWrapper,
    private val userSpaceInfoLoader: IUserSpaceInfoLoader,
    private val baseUtils: IBaseUtils
) : SessionProvider {
    /**
     * An error from UserMeLoader ends the stream before the space info is ever requested.
     */
    override fun load(): Observable<Session> {
        return UserMeLoader(apiClientWrapper).load()
            .flatMap { load(it) }
    }

    override fun load(userId: String): Observable<Session> {
        // The result selector receives the original uid and the emitted Optional, so a failed or
        // empty space-info load still yields a SessionImpl with an absent Optional instead of an
        // error.
        return Observable.just(userId)
            .flatMap(
                { loadSpaceInfo() },
                { uid, userSpaceInfo ->
                    SessionImpl(
                        context,
                        preferenceSettingsManager,
                        baseUtils,
                        userSpaceInfo,
                        uid
                    )
                }
            )
    }

    private fun loadSpaceInfo(): Observable<Optional<IUserSpaceInfo>> = Observable.create<Optional<IUserSpaceInfo>> { emitter ->
        val listener = object : UserSpaceInfoLoaderListener {
            override fun onLoad(userSpaceInfo: IUserSpaceInfo?) {
                unsubscribeAndEmit(Optional.fromNullable(userSpaceInfo))
            }

            override fun onLoadWithoutResult() {
                unsubscribeAndEmit(Optional.absent())
            }

            override fun onError() {
                unsubscribeAndEmit(Optional.absent())
            }

            private fun unsubscribeAndEmit(userSpaceInfo: Optional<IUserSpaceInfo>) {
                emitter.onNext(userSpaceInfo)
                emitter.onComplete()
                userSpaceInfoLoader.unsubscribe(this)
            }
        }
        // The listener is subscribed before load is called, so a callback fired during load is not
        // missed, and setCancellable removes the listener if the subscriber disposes before any
        // callback arrives.
        userSpaceInfoLoader.subscribe(listener)
        emitter.setCancellable { userSpaceInfoLoader.unsubscribe(listener) }
        userSpaceInfoLoader.load(apiClientWrapper)
    }

}
