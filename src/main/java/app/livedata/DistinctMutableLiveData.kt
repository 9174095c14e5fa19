package app.livedata

/**
 * Pass-through setter kept alongside the filtering override so the two paths can be told apart;
 * only p skips equal values.
 */
internal class DistinctMutableLiveData<T : Any>(initialValue: T) : NonNullLiveData<T>(initialValue) {

    override fun m(value: T) {
        super.m(value)
    }

    override fun p(value: T) {
        // Ignore values equal to the current one
        if (value != e()) {
            super.p(value)
        }
    }
}
