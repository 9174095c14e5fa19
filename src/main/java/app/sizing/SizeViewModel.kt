/*
 * Applies size-filter choices to the FilterController, reports each choice to tracker, and exposes
 * two outputs. One is a relay of SizeFilterState for custom-size results; the other is a LiveData
 * of the model's current range wrapped in Result. onSizeChanged feeds both the model and the
 * relay, and createLiveState reads the model's range flow.
 */
package app.sizing

import com.jakewharton.rxrelay3.PublishRelay
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.tracking.ChoiceCallback
import io.reactivex.rxjava3.core.Observable
import search.filter.FilterController
import search.filter.SizeRange
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SizeViewModel(
    private val model: FilterController,
    private val tracker: ChoiceCallback
) : ViewModel() {

    /**
     * A PublishRelay keeps no last value, so a subscriber sees only states emitted after it
     * subscribes.
     */
    private val state = PublishRelay.create<SizeFilterState>()

    fun getState(): Observable<SizeFilterState> {
        return state
    }

    fun createLiveState(): LiveData<Result<SizeRange>> {
        return FlowAdapter(model.getSizeRange() as Flow<SizeRange>).asLiveData()
    }

    fun onSizeChanged(size: SizeRange) {
        when (size) {
            is SizeRange.CustomSize -> {
                // For example, if range() gives 10..5 and to is non-empty, the size is rejected; a
                // size with an empty to is never rejected.
                val isInvalidSize = size.range().last < size.range().first && size.to.isNotEmpty()
                if (isInvalidSize) {
                    state.accept(SizeFilterState.Failure(IllegalArgumentException()))
                } else {
                    model.updateSizeRange(size)
                    state.accept(SizeFilterState.Dismissed)
                }
            }
            else -> model.updateSizeRange(size)
        }

        // Runs for every size, including a rejected custom one.
        tracker.onChoice(size)
    }

    // Wraps each emitted size in a Result; AnySize becomes Result.empty().
    class FlowAdapter<T : Any>(private val flow: Flow<T>) : Flow<Result<T>> {
        override suspend fun collect(collector: FlowCollector<Result<T>>) {
            flow.collect(CollectorAdapter(collector))
        }

        class CollectorAdapter<T : Any>(
            private val collector: FlowCollector<Result<T>>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                collector.emit(if (value is SizeRange.AnySize) Result.empty() else Result.of(value))
            }
        }
    }
}
