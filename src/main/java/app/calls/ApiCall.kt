package app.calls

/**
 * A call to the server API that runs on the calling thread when executed and returns its result.
 */
interface ApiCall {
    fun execute(): Any
}
