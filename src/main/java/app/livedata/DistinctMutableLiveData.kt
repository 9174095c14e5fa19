package app.livedata

/**
 * Pass-through setter kept alongside the filtering override so the two paths can be told apart;
 * only setValue skips equal values.
 */
internal class DistinctMutableLiveData<T : Any>(initialValue: T) : NonNullLiveData<T>(initialValue) {

    override fun postValue(value: T) {
        super.postValue(value)
    }

    override fun setValue(value: T) {
        // Ignore values equal to the current one
        if (value != getValue()) {
            super.setValue(value)
        }
    }
}
