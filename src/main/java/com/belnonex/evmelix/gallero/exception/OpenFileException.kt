/*
 * IOException subtype whose message is the given path, which may be null.
 */
package com.belnonex.evmelix.gallero.exception

import java.io.IOException

class OpenFileException(path: String?) : IOException(path)
