package app.keys

import qq.Maybe

class EmptyKeyProvider : KeyHolder {

    /**
     * Always empty, so callers must handle having no key.
     */
    override fun getKey() = Maybe.empty<Any>()
}
