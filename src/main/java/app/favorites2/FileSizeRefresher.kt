package app.favorites2

import app.functional.Producer
import app.model.FileInfo2
import app.remote.api.RemoteResourceService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class FileSizeRefresher(
	private val fileInfo: FileInfo2,
	private val localFileInfoSource: RemoteResourceService
) : Producer {
	override fun invoke(): Single<FileInfo2> = loadFileInfo()

	fun loadFileInfo(): Single<FileInfo2> {
		// Same values, with the 14th to 16th properties set to null
		val updated = fileInfo.copy(
			fileInfo.component1(), fileInfo.component2(), fileInfo.component3(), fileInfo.component4(),
			fileInfo.component5(), fileInfo.component6(), fileInfo.component7(), fileInfo.component8(),
			fileInfo.component9(), fileInfo.component10(), fileInfo.component11(), fileInfo.component12(),
			fileInfo.component13(), null, null, null
		)
		// The cached entry is written again as a whole, so the cleared fields replace the old ones.
		return localFileInfoSource.deleteAll(updated)
			.subscribeOn(Schedulers.io())
			.toSingleDefault(updated)
	}
}
