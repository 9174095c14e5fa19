package playback

import app.model.FileInfo2
import core.ReleaseStrategy

class SourceInfoComparator : ReleaseStrategy<FileInfo2> {

	/** True when the current source is absent from the new source list. */
	fun isNewSource(newSourceInfos: List<FileInfo2>, currentSourceInfo: FileInfo2): Boolean {
		// A source matches only when both key and index are equal, so the same key at another
		// index counts as new.
		return !newSourceInfos.any { it.sourceKey() == currentSourceInfo.sourceKey() && it.sourceIndex() == currentSourceInfo.sourceIndex() }
	}

	/**
	 * Playback is released exactly when the current source is no longer in the new list.
	 */
	override fun releaseCurrentPlayback(newSourceInfos: List<FileInfo2>, currentSourceInfo: FileInfo2): Boolean {
		return isNewSource(newSourceInfos, currentSourceInfo)
	}
}
