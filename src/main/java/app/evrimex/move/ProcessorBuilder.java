/*
 * Creates TextThumbnailRenderer objects from a size and a scaling strategy, adding Android
 * Resources and a ThumbnailSizeCalculator taken from two raw Providers. The constructor and create
 * only store the Providers. build calls get on both each time and casts the results, so a mistyped
 * Provider fails there.
 */
package app.evrimex.move;

import javax.inject.Provider;

import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;

import android.content.res.Resources;

public final class ProcessorBuilder {
    private final Provider resourcesProvider;

    private final Provider sizeCalculatorProvider;

    public ProcessorBuilder(Provider resourcesProvider,
                             Provider calculatorProvider) {
        this.resourcesProvider = resourcesProvider;
        this.sizeCalculatorProvider = calculatorProvider;
    }

    public static ProcessorBuilder create(Provider resourcesProvider,
                                          Provider calculatorProvider) {
        return new ProcessorBuilder(resourcesProvider, calculatorProvider);
    }

    public static TextThumbnailRenderer newInstance(
            ThumbnailSize size, ScalingStrategy mode, Resources resources,
            ThumbnailSizeCalculator calculator) {
        return new TextThumbnailRenderer(size, mode, resources, calculator);
    }

    /**
     * resourcesProvider must yield Resources and sizeCalculatorProvider a ThumbnailSizeCalculator,
     * matching the order of newInstance's parameters.
     */
    public TextThumbnailRenderer build(ThumbnailSize size, ScalingStrategy mode) {
        return newInstance(size, mode, (Resources) resourcesProvider.get(),
                (ThumbnailSizeCalculator) sizeCalculatorProvider.get());
    }
}
