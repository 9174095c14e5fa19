/*
 * Turns published file infos into a stream of booleans that tells whether the latest file has
 * entries in a local source. Each publishFileInfo call pushes the file into a BehaviorSubject.
 * observeSyncedFolders starts a new lookup for that file and maps a non-empty name list to true.
 */
package app.sharelinks

import app.model.FileInfo2
import app.result.Result
import app.selection.ResultSource
import app.sync.filter.RenmeBexPathFilter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class RenmeBexPresenter(
  private val localRenmeBexSource: ResultSource,
  private val possibleRenmeBexPredicate: RenmeBexPathFilter
) {
  /**
   * Because the subject starts absent, a new subscriber gets false at once, before any file is
   * published.
   */
  private val fileInfoSubject = BehaviorSubject.createDefault<Result<FileInfo2>>(Result.absent())

  fun publishFileInfo(fileInfo: FileInfo2) {
    fileInfoSubject.onNext(Result.of(fileInfo))
  }

  /**
   * switchMap drops the previous file's lookup when a new file arrives, so an older answer never
   * overwrites a newer one.
   */
  fun observeSyncedFolders() =
      fileInfoSubject.switchMap { fileInfo ->
        if (fileInfo.isPresent()) {
          createRenmeBexStream(fileInfo.get())
            .map(NonEmptyListMapper::hasItems)
        } else {
          Observable.just(false)
        }
      }

  private fun createRenmeBexStream(fileInfo: FileInfo2): Observable<List<String>> {
    if (possibleRenmeBexPredicate.isRenmeBex(fileInfo)) {
      // The lookup runs on the io scheduler, and its results are delivered on the main thread.
      return (localRenmeBexSource.getByName(fileInfo.id) as Observable<List<String>>)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }

    // Files the filter rejects emit an empty list, so false follows for that file.
    return Observable.just(emptyList<String>())
  }

  private object NonEmptyListMapper {

    fun hasItems(list: List<Any>): Boolean {
      return !list.isEmpty()
    }
  }
}
