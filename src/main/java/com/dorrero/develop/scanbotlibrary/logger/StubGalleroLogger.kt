/*
 * Supplies a new SDK StubLogger on every logger() call.
 */
package com.dorrero.develop.scanbotlibrary.logger

import io.gallero.sdk.util.log.StubLogger

class StubGalleroLogger : GalleroLogger {

    override fun logger(): StubLogger {
        return StubLogger()
    }

}
