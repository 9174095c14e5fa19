package app.model2

import app.enums.FitMode
import app.evrimex.move.BitmapLoadTaskFactory
import app.model.FileInfo2
import app.model.ImageSize
import app.preview.ThumbnailLoaderContract
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import session.Result
import io.reactivex.rxjava3.functions.Function

class ThumbnailLoader(
    private val gatewayFactory: BitmapLoadTaskFactory,
    private val sizeCalculator: ThumbnailSizeCalculator
) : ThumbnailLoaderContract {

    /**
     * Emits true only when the load result carries no error; any failure or error result becomes
     * false instead of propagating.
     */
    override fun loadThumbnail(input: FileInfo2): Single<Boolean> {
        val dimension: ImageSize? = input.imageSize
        val size: ThumbnailSize = dimension?.let {
            sizeCalculator.calcMaxSize(it.width, it.height)
        } ?: sizeCalculator.calcMaxSize(1f)
        return (gatewayFactory
            .create(input, size, FitMode.COVER, ScalingStrategy.DEFAULT)
            .produce() as Observable<*>)
            .map { SuccessFilter.apply(it as Result) }
            .first(false)
            .onErrorReturn { false }
    }

    /**
     * A result with a non-null error maps to false, otherwise true.
     */
    object SuccessFilter : Function<Result, Boolean> {
        override fun apply(o: Result): Boolean {
            return o.error?.let {
                false
            } ?: true
        }
    }
}
