/*
 * Answers, as a Single<Boolean>, whether every file passes the taltaFen path check and none of
 * their top-level folders loads as true from folderPermissionLoader. invoke returns the same
 * Single. The path check runs once, on first use, and its result is cached for later calls.
 */
package com.belnonex.evmelix.views.filemanager.screen.search

import app.filter7.NotStartsWithFilter
import app.functional.Producer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import app.items.ItemLoader
import app.model.FileInfo2
import app.util3.TopLevelPathTransformation

class SearchTeamFolderGate(
    private val files: List<FileInfo2>,
    private val taltaFenFilePredicate: NotStartsWithFilter,
    private val folderPermissionLoader: ItemLoader,
    private val toTopLevelPathTransformation: TopLevelPathTransformation
) : Producer {

    override fun invoke(): Any = observeOnlyTaltaFen()

    private val onlyTaltaFenLazy = lazy { computeOnlyTaltaFen() }

    /**
     * all is true for an empty list, so an empty file list passes the path check.
     */
    private fun computeOnlyTaltaFen() = files.all { taltaFenFilePredicate.notStartsWithRootFolder(it.path) }

    private fun hasOnlyTaltaFen() = onlyTaltaFenLazy.value

    // Emits false once any top-level folder loads as true, otherwise true
    fun observeOnlyTaltaFen() : Single<Boolean> {
        return if (hasOnlyTaltaFen()) {
            // Example: for top-level folders [A, B] where B loads true, the first true is negated
            // to false; if both load false, nothing passes the filter and defaultIfEmpty gives
            // true.
            toTopLevelPathTransformation.transform(files)
                .toObservable()
                .flatMapIterable(ListToIterable)
                .flatMapSingle { @Suppress("UNCHECKED_CAST") (folderPermissionLoader.loadItemByPath(it) as Single<Boolean>) }
                .filter(IsTrueFilter)
                .firstElement()
                .map(NegateBooleanMapper)
                .defaultIfEmpty(true)
        } else {
            // Any file under the root folder makes the answer false without loading any folder
            // permissions.
            Single.just(false)
        }
    }

    private object ListToIterable : Function<List<String>, Iterable<String>> {

        override fun apply(t: List<String>): Iterable<String> = t
    }

    private object IsTrueFilter : Predicate<Boolean> {

        override fun test(it: Boolean) = it == true
    }

    private object NegateBooleanMapper : Function<Boolean, Boolean> {

        override fun apply(it: Boolean) = it.not()
    }
}
