/*
 * Defines a concrete work request whose builder hands its id, work spec and tags to
 * BaseWorkRequest. createRequest builds one for a worker class with no further builder calls.
 */
package app.work

class WorkRequest(builder: Builder) :
        BaseWorkRequest(builder.id, builder.workSpec, builder.tags) {

    companion object {
        @JvmStatic
        fun createRequest(workerClass: Class<out Worker>): WorkRequest {
            return Builder(workerClass).build() as WorkRequest
        }
    }

    class Builder(workerClass: Class<out Worker>) : BaseWorkRequest.Builder<Builder>(workerClass) {

        override fun thisBuilder() = this

        override fun buildRequest(): WorkRequest {
            // Throws IllegalArgumentException when backoff criteria are set together with a
            // device-idle constraint.
            require(!hasBackoffCriteria() || !workSpec.constraints.requiresDeviceIdle()) {
                "Cannot set backoff criteria on an idle mode job"
            }
            return WorkRequest(this)
        }
    }
}
