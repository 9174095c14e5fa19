/*
 * Maps each media type to a predicate over files. Images get the injected image predicate as it
 * is. The other types wrap private checks that ask FileProcessingManager or the readable flag.
 * execute only delegates to createFilter.
 */
package app.di.factories

import app.crypto.FileProcessingManager
import app.di5.ScopedComponent
import app.media4.MediaScope
import app.media4.MediaType2
import app.model.FileInfo2
import app.imagecheck.ValidImagePredicate

class FileFilterFactory(
    private val validImagePredicate: ValidImagePredicate,
    private val fileProcessingManager: FileProcessingManager
) : MediaScope<MediaType2, ScopedComponent<Any>> {

    fun createFilter(input: MediaType2): ScopedComponent<Any> = when (input) {
        MediaType2.FILES -> ScopedComponent(::isNotRestricted)
        MediaType2.IMAGE -> validImagePredicate
        MediaType2.AUDIO -> ScopedComponent(::isAudioFile)
        MediaType2.VIDEO -> ScopedComponent(::isVideoFile)
    }

    /**
     * Each check casts its argument, so any input that is not a FileInfo2 throws
     * ClassCastException.
     */
    private fun isNotRestricted(file: Any) = (file as FileInfo2).isReadable
    private fun isAudioFile(file: Any) = fileProcessingManager.isAudio(file as FileInfo2)
    private fun isVideoFile(file: Any) = fileProcessingManager.isVideo(file as FileInfo2)

    override fun execute(input: MediaType2) = createFilter(input)
}
