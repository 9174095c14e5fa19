/*
 * Implements ProcessorFactory by passing every create call to a ProcessorBuilder.
 */
package app.evrimex.move;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public final class ProcessorFactoryProvider implements ProcessorFactory
{
    private final ProcessorBuilder builder;

    ProcessorFactoryProvider( ProcessorBuilder provider )
    {
        this.builder = provider;
    }

    /**
     * Wraps a single new instance in Dagger's InstanceFactory, so the returned Provider always
     * hands back that same object.
     */
    public static Provider createProvider( ProcessorBuilder builder )
    {
        return InstanceFactory.create( new ProcessorFactoryProvider( builder ) );
    }

    @Override
    public TextThumbnailRenderer create( ThumbnailSize size, ScalingStrategy mode )
    {
        return builder.build( size, mode );
    }
}
