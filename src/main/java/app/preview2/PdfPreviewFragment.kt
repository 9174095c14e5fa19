/*
 * Shows one file's thumbnail and reports a tap on it to the parent fragment as leaving that file.
 * createInstance stores the config in the fragment arguments. After the view is created, the
 * fragment injects its dependencies, sets tap listeners and loads the thumbnail on an IO thread.
 * It binds the result on the main thread from a file or a resource index and clears the
 * subscription when the view is destroyed.
 */
package app.preview2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.TwoImagesBinding
import app.files.model.ScreenListener
import app.image.ImageRequest
import app.image2.ImageViewTarget
import app.image2.SourcedImageTarget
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

class PdfPreviewFragment: Fragment() {

    /**
     * Logs a failed thumbnail load with the file path, so the error does not go unhandled in
     * RxJava.
     */
    class ThumbnailErrorHandler(private val config: OpenFileConfig): Consumer<Throwable> {
        override fun accept(t: Throwable) = onError(t)
        fun onError(error: Throwable) { LogUtil.error(error, "Can't load thumbnail for file: ${config.fileInfo.path}") }
    }

    /**
     * These are injected in onViewCreated, so they are unset before the view exists.
     */
    @Inject lateinit var getPreOpenPageThumbnail: Loader
    @Inject lateinit var imageLoader: ImageRequest

    /**
     * Inflated without a parent on first access, in onCreateView.
     */
    private val binding by lazy { TwoImagesBinding.inflate(LayoutInflater.from(context)) }

    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViews, which starts the load that reads these fields.
        AppComponent.from(requireContext()).inject(this)
        setupViews(getConfig())
    }

    private fun getConfig(): OpenFileConfig {
        val key: Serializable? = arguments?.getSerializable("CONFIG_ARGUMENT_KEY")
        // Null arguments or a missing key mean createInstance was not used, which throws.
        return key?.let { it as OpenFileConfig } ?:
        throw IllegalStateException(javaClass.simpleName + " should be created with 'createInstance' method.")
    }

    private fun setupViews(config: OpenFileConfig) {
        // Both images take taps because only one of them is shown, depending on the thumbnail
        // source.
        binding.firstImage.setOnClickListener { notifyHost(config) }
        binding.secondImage.setOnClickListener { notifyHost(config) }
        loadThumbnail(config)
    }

    private fun createTarget(imageView: ImageView): ImageViewTarget =
            ImageViewTarget(imageView, SourcedImageTarget.LoadedFrom.LOCAL)

    private fun loadThumbnail(config: OpenFileConfig) {
        disposables.add(getPreOpenPageThumbnail.load(config.fileInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { item ->
                    val spec = ImageSpecImpl(ScaleType.CENTER_INSIDE, null)
                    // A non-null file is drawn into secondImage. Otherwise firstImage draws the
                    // resource at item.index, and the other view is hidden.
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
     * Calls onExit rather than onEnter, and does nothing if the parent fragment is missing or not
     * a ScreenListener.
     */
    private fun notifyHost(config: OpenFileConfig) { (parentFragment as? ScreenListener)?.onExit(config) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    /**
     * Disposing the load here keeps a late thumbnail from being bound after the view is destroyed.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * The config is stored as a Serializable argument under the key getConfig reads, so it is
         * kept across recreation.
         */
        fun createInstance(config: OpenFileConfig): PdfPreviewFragment = PdfPreviewFragment().apply {
            arguments = bundleOf("CONFIG_ARGUMENT_KEY" to config)
        }
    }
}
