package app.provider2

import kotlin.Unit
import app.functional.Transformer
import app.selection.ResultSource
import app.selection.SelectionHandler
import io.reactivex.rxjava3.core.Completable

class InMemorySyncedFoldersCache(
    private val localRenmeBexSource: ResultSource,
    private val inMemoryRenmeBexSource: SelectionHandler
) : Transformer<Unit, Completable> {

    override fun execute(input: Unit): Completable {
        // An empty source or a failed first read becomes an empty list, so the handler still
        // receives a list and the Completable does not fail.
        return localRenmeBexSource.getLatest()
            .firstOrError()
            .onErrorReturnItem(emptyList<Any>())
            .doOnSuccess { inMemoryRenmeBexSource.onSelectionChanged(it as List<*>) }
            .ignoreElement()
    }
}
