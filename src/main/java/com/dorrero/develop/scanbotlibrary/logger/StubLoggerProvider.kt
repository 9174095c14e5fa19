/*
 * Returns a new StubGalleroLogger each time, needing no Context, unlike the debug provider.
 */
package com.dorrero.develop.scanbotlibrary.logger

class StubLoggerProvider : LoggerProvider {

    override fun provide(): StubGalleroLogger {
        return StubGalleroLogger()
    }
}
