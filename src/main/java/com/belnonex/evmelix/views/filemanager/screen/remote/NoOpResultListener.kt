/*
 * File event listener that ignores every result it receives.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote

import session.Result

class NoOpResultListener : FileEventListener {
    override fun onFileEvent(result: Result) {

    }
}
