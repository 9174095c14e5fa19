/*
 * Acts as an event hub for the search screen. Each emit method pushes a value into its own
 * PublishSubject, and the matching read-only Observable is exposed to consumers such as
 * SearchViewModel. Events that carry no data (open, clear, end, reset, refresh) send the current
 * time in milliseconds. Because the subjects are PublishSubjects, a subscriber sees only values
 * emitted after it subscribes, and nothing is replayed or buffered.
 */
package app.search

import app.model.FileInfo2
import app.select.SearchContentEvent
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import toolbar.items.BackupEvent

class SearchContentModel {
    
    private val openSignal = PublishSubject.create<Long>()

    private val clearSignal = PublishSubject.create<Long>()

    private val fileInfoSignal = PublishSubject.create<FileInfo2>()

    private val endSignal = PublishSubject.create<Long>()

    private val activityResultSignal = PublishSubject.create<ActivityResult>()

    private val itemSignal = PublishSubject.create<BackupEvent>()

    private val resetSignal = PublishSubject.create<Long>()

    private val refreshSignal = PublishSubject.create<Long>()

    private val pageSignal = PublishSubject.create<Int>()

    private val flagSignal = PublishSubject.create<Boolean>()
    
    private val remoteFileSignal = PublishSubject.create<FileInfo2>()

    /**
     * Subjects are exposed upcast to Observable so outside code can subscribe but not call onNext;
     * only the emit methods push values.
     */
    private val itemStream: Observable<BackupEvent> = itemSignal
    
    private val selectedItemSignal = PublishSubject.create<SearchContentEvent>()
    
    private val selectedItemStream: Observable<SearchContentEvent> = selectedItemSignal

    private val openStream: Observable<Long> = openSignal

    private val clearStream: Observable<Long> = clearSignal

    private val fileInfoStream: Observable<FileInfo2> = fileInfoSignal

    private val endStream: Observable<Long> = endSignal

    private val activityResultStream: Observable<ActivityResult> = activityResultSignal

    private val resetStream: Observable<Long> = resetSignal

    private val refreshStream: Observable<Long> = refreshSignal

    /**
     * Unlike the other streams this one is public, and the flag getter returns it too.
     */
    val flagStream: Observable<Boolean> = flagSignal

    private val pageStream: Observable<Int> = pageSignal
    
    private val remoteFileStream: Observable<FileInfo2> = remoteFileSignal

    fun emitOpen() {
        // The timestamp only marks the event; two calls in the same millisecond still give
        // subscribers two separate emissions carrying the same value.
        openSignal.onNext(System.currentTimeMillis())
    }

    fun emitClear() {
        clearSignal.onNext(System.currentTimeMillis())
    }
    
    fun emitFileInfo(fileInfo: FileInfo2) {
        fileInfoSignal.onNext(fileInfo)
    }
    
    fun emitEnd() {
        endSignal.onNext(System.currentTimeMillis())
    }

    fun emitActivityResult(activityResult: ActivityResult) {
        activityResultSignal.onNext(activityResult)
    }

    fun emitReset() {
        resetSignal.onNext(System.currentTimeMillis())
    }

    fun emitRefresh() {
        refreshSignal.onNext(System.currentTimeMillis())
    }

    fun emitFlag(enabled: Boolean) {
        flagSignal.onNext(enabled)
    }

    fun emitRemoteFile(remoteFileInfo: FileInfo2) {
        remoteFileSignal.onNext(remoteFileInfo)
    }

    fun emitPage(pageNo: Int) {
        pageSignal.onNext(pageNo)
    }

    fun emitItem(item: BackupEvent) {
        itemSignal.onNext(item)
    }
    
    fun emitSelectedItem(item: SearchContentEvent) {
        selectedItemSignal.onNext(item)
    }
    /**
     * These getters return the same Observable instance on every read, so a reference cached once,
     * as SearchViewModel does, keeps observing the same subject.
     */
    internal val selectedItem get() = selectedItemStream
    
    internal val getClearEvent get() = clearStream
    internal val getActivityResult get() = activityResultStream

    internal val open get() = openStream
        internal val fileInfo get() = fileInfoStream
        internal val refresh get() = refreshStream

    internal val remoteFileState get() = remoteFileStream

    internal val reset get() = resetStream

        internal val page get() = pageStream
        internal val end get() = endStream
        internal val item get() = itemStream
    
    internal val flag get() = flagStream

}
