/*
 * Wraps another Result provider and narrows a root folder response to its teamfolder children. A
 * value that is not null is taken as a RemoteDir, its FileInfo2 children are filtered to
 * teamfolders and wrapped in a new Result. A null value becomes a stream error, and any error in
 * the chain comes back as an error Result instead.
 */
package app.galvatia

import app.callbacks2.SingleProvider
import app.model.FileInfo2
import app.model.RemoteDir
import io.reactivex.rxjava3.core.Observable
import session.Result

class RootFolderGateway(private val gateway: SingleProvider<Result>) : SingleProvider<Result> {

    override fun produce(): Observable<Result> {
        return gateway.produce()
            .flatMap { taltafenRootFolderResponse ->
                (taltafenRootFolderResponse.value as RemoteDir?)
                    ?.let {
                        Observable.just(it)
                    }
                    ?: Observable.error(taltafenRootFolderResponse.error)
            }
            .map(TeamfolderFilter::filterTaltafen)
            .map(TeamfolderListToResponse::toTaltafenResponse)
            .onErrorReturn(ErrorToResponse::toErrorResponse)
    }

    object TeamfolderFilter {

        fun filterTaltafen(taltafenRootFolder: RemoteDir): List<FileInfo2> {
            // Children that are not FileInfo2 are dropped before the teamfolder test. An empty
            // list still gives a success Result.
            return taltafenRootFolder.children.filterIsInstance<FileInfo2>().filter(FileInfo2::isTeamfolder)
        }
    }

    object TeamfolderListToResponse {

        fun toTaltafenResponse(taltafen: List<FileInfo2>): Result {
            return Result(taltafen)
        }
    }

    object ErrorToResponse {

        fun toErrorResponse(error: Throwable): Result {
            return Result(error)
        }
    }
}
