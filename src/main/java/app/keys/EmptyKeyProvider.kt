/*
 * Key source that never yields a key; each call returns an empty Maybe.
 */
package app.keys

import io.reactivex.rxjava3.core.Maybe

class EmptyKeyProvider : KeyHolder {

    override fun getKey() = Maybe.empty<Any>()
}
