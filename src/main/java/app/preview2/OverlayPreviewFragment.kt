/*
 * Shows one file's thumbnail and reports a tap on it to the parent fragment as entering that file.
 * createInstance stores the config in the fragment arguments. Once the view exists, the fragment
 * injects its dependencies, sets tap listeners and loads the thumbnail on an IO thread, binding it
 * on the main thread from either a file or a resource index. The subscription is cleared when the
 * view is destroyed.
 */
package app.preview2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.ThreeImagesBinding
import app.files.model.ScreenListener
import app.image.ImageRequest
import app.image.OverlaySize
import app.image2.SourcedImageTarget
import app.image2.TransformingImageTarget
import app.loader.Loader
import app.model.OpenFileConfig
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import ui.image.ImageSpecImpl
import ui.image.ScaleType
import util.LogUtil
import app.di2.AppComponent
import java.io.Serializable
import javax.inject.Inject

class OverlayPreviewFragment: Fragment() {

    /**
     * Logs a failed thumbnail load with the file path, so the error does not reach RxJava
     * unhandled.
     */
    class ThumbnailErrorHandler(private val config: OpenFileConfig): Consumer<Throwable> {
        override fun accept(t: Throwable) = onError(t)
        fun onError(error: Throwable) { LogUtil.error(error, "Can't load thumbnail for file: ${config.fileInfo.path}") }
    }

    /**
     * These are filled by the inject call in onViewCreated and cannot be used any earlier.
     */
    @Inject lateinit var getPreOpenPageThumbnail: Loader
    @Inject lateinit var imageLoader: ImageRequest

    /**
     * Inflated without a parent on first access, in onCreateView.
     */
    private val binding by lazy { ThreeImagesBinding.inflate(LayoutInflater.from(context)) }

    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViews, which starts the thumbnail load that uses these fields.
        AppComponent.from(requireContext()).inject(this)
        setupViews(getConfig())
    }

    private fun getConfig(): OpenFileConfig {
        val key: Serializable? = arguments?.getSerializable("CONFIG_ARGUMENT_KEY")
        // Null arguments or a missing key mean createInstance was bypassed, which throws.
        return key?.let { it as OpenFileConfig } ?:
        throw IllegalStateException(javaClass.simpleName + " should be created with 'createInstance' method.")
    }

    private fun setupViews(config: OpenFileConfig) {
        // Both images get the listener because which one is visible depends on where the thumbnail
        // came from.
        binding.secondImage.setOnClickListener { notifyHost(config) }
        binding.firstImage.setOnClickListener { notifyHost(config) }
        loadThumbnail(config)
    }

    /**
     * The calls here never pass an overlay, so both images are drawn with
     * OverlaySize.NoOverlay.NONE.
     */
    private fun createTarget(imageView: ImageView, overlay: OverlaySize = OverlaySize.NoOverlay.NONE): TransformingImageTarget =
            TransformingImageTarget(imageView, overlay, SourcedImageTarget.LoadedFrom.LOCAL)

    private fun loadThumbnail(config: OpenFileConfig) {
        disposables.add(getPreOpenPageThumbnail.load(config.fileInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { item ->
                    val spec = ImageSpecImpl(ScaleType.CENTER_INSIDE, null)
                    // With a file, secondImage shows it and firstImage is hidden. Without one,
                    // firstImage shows the resource at item.index instead.
                    item.file?.let {
                        binding.secondImage.visibility = View.VISIBLE
                        binding.firstImage.visibility = View.GONE
                        imageLoader.loadFile(it).transform(spec).addListener(createTarget(binding.secondImage))
                    } ?: kotlin.run {
                        binding.secondImage.visibility = View.GONE
                        binding.firstImage.visibility = View.VISIBLE
                        imageLoader.loadResource(item.index).transform(spec).addListener(createTarget(binding.firstImage))
                    }
                }, ThumbnailErrorHandler(config)))
    }

    /**
     * Does nothing when the fragment has no parent fragment or the parent is not a ScreenListener.
     */
    private fun notifyHost(config: OpenFileConfig) { (parentFragment as? ScreenListener)?.onEnter(config) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    /**
     * Clearing disposes the pending load, so no result is bound to views after they are gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * The config is stored as a Serializable argument under the key getConfig reads, so it
         * survives fragment recreation.
         */
        fun createInstance(config: OpenFileConfig): OverlayPreviewFragment = OverlayPreviewFragment().apply {
            arguments = bundleOf("CONFIG_ARGUMENT_KEY" to config)
        }
    }
}
