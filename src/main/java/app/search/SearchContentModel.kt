package app.search

import app.model.FileInfo2
import app.select.SearchContentEvent
import Oq.b_2
import qq.s_2
import toolbar.items.BackupEvent

/**
 * Holds one relay per search event, writable only through the emit methods and readable only as
 * the read-only streams.
 */
internal class SearchContentModel {
    
    /**
     * Trigger events carry the emission time, so two triggers in a row still give two different
     * values.
     */
    private val openSignal = b_2.create<Long>()

    private val clearSignal = b_2.create<Long>()

    /**
     * The type allows null, but emitFileInfo only ever pushes a non-null value.
     */
    private val fileInfoSignal = b_2.create<FileInfo2?>()

    private val endSignal = b_2.create<Long>()

    private val activityResultSignal = b_2.create<ActivityResult>()

    private val itemSignal = b_2.create<BackupEvent>()

    private val resetSignal = b_2.create<Long>()

    private val refreshSignal = b_2.create<Long>()

    private val pageSignal = b_2.create<Int>()

    private val flagSignal = b_2.create<Boolean>()
    
    /**
     * Also nullable by type, but emitRemoteFile never passes null.
     */
    private val remoteFileSignal = b_2.create<FileInfo2?>()

    private val itemStream: s_2<BackupEvent> = itemSignal
    
    private val selectedItemSignal = b_2.create<SearchContentEvent>()
    
    private val selectedItemStream: s_2<SearchContentEvent> = selectedItemSignal

    private val openStream: s_2<Long> = openSignal

    private val clearStream: s_2<Long> = clearSignal

    private val fileInfoStream: s_2<FileInfo2?> = fileInfoSignal

    private val endStream: s_2<Long> = endSignal

    private val activityResultStream: s_2<ActivityResult> = activityResultSignal

    private val resetStream: s_2<Long> = resetSignal

    private val refreshStream: s_2<Long> = refreshSignal

    private val flagStream: s_2<Boolean> = flagSignal

    private val pageStream: s_2<Int> = pageSignal
    
    private val remoteFileStream: s_2<FileInfo2?> = remoteFileSignal

    fun emitOpen() {
        // The timestamp is only a payload that makes each trigger distinct; subscribers react to
        // the emission itself.
        openSignal.accept(System.currentTimeMillis())
    }

    fun emitClear() {
        clearSignal.accept(System.currentTimeMillis())
    }
    
    fun emitFileInfo(fileInfo: FileInfo2) {
        fileInfoSignal.accept(fileInfo)
    }
    
    fun emitEnd() {
        endSignal.accept(System.currentTimeMillis())
    }

    fun emitActivityResult(activityResult: ActivityResult) {
        activityResultSignal.accept(activityResult)
    }

    fun emitReset() {
        resetSignal.accept(System.currentTimeMillis())
    }

    fun emitRefresh() {
        refreshSignal.accept(System.currentTimeMillis())
    }

    /**
     * This is the only write path for the flag; the stream is not exposed below.
     */
    fun emitFlag(enabled: Boolean) {
        flagSignal.accept(enabled)
    }

    fun emitRemoteFile(remoteFileInfo: FileInfo2) {
        remoteFileSignal.accept(remoteFileInfo)
    }

    fun emitPage(pageNo: Int) {
        pageSignal.accept(pageNo)
    }

    fun emitItem(item: BackupEvent) {
        itemSignal.accept(item)
    }
    
    fun emitSelectedItem(item: SearchContentEvent) {
        selectedItemSignal.accept(item)
    }
    /**
     * Getters hand out the same stream instances every time, so all subscribers share one relay.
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
    
    /**
     * Never read within this class; only the view model writes to the flag.
     */
    internal val flag get() = flagStream

}
