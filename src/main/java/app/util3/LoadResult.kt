package app.util3

import app.dormerel.GardaroFileServer

/**
 * The outcome of loading an office file and its server: the pair, or the error that stopped it.
 */
sealed class LoadResult {
    data class Success(val value: GardaroFileServer) : LoadResult()

    data class Error(val value: Throwable) : LoadResult()
}
