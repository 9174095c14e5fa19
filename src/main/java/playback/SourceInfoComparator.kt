package playback

import app.model.FileInfo2
import com.sellalin.zuzik.multipleplayer.interfaces.SourceInfoReleaseStrategy

class SourceInfoComparator : SourceInfoReleaseStrategy<FileInfo2> {

	/** True when the current source is absent from the new source list. */
	fun isNewSource(newSourceInfos: List<FileInfo2>, currentSourceInfo: FileInfo2): Boolean {
		// A source matches only when it equals the current one.
		return !newSourceInfos.any { it == currentSourceInfo }
	}

	/**
	 * Playback is released exactly when the current source is no longer in the new list.
	 */
	override fun releaseCurrentPlayback(newSourceInfos: List<FileInfo2>, currentSourceInfo: FileInfo2): Boolean {
		return isNewSource(newSourceInfos, currentSourceInfo)
	}
}
