package app.image;

import android.content.Context;

import app.image2.RemoteImageTarget;
import app.image2.SourcedImageTarget;
import app.lifecycle2.Releasable;
import ui.image.ImageSpec;

import java.util.concurrent.Future;

public interface ImageLoader {

    /**
     * Feed ImageSpec into loader for further use.
     *
     * @param spec Image specs configured in builder.
     * @return ImageLoader.
     */
    ImageLoader transform(ImageSpec spec);

    /**
     * Feed placeholder drawable resource id into loader for further use.
     *
     * @param id drawable id.
     * @return ImageLoader.
     */
    ImageLoader placeholder(int id);

    /**
     * Feed errorholder drawable resource id into loader for further use.
     *
     * @param id drawable id.
     * @return ImageLoader.
     */
    ImageLoader error(int id);

    /**
     * Attaches a Releasable tied to this load.
     */
    ImageLoader setCache(Releasable releasable);


    /**
     * Adds a target notified of load outcomes; removal takes a RemoteImageTarget type.
     */
    void addListener(SourcedImageTarget listener);

    void removeListener(RemoteImageTarget listener);

    /**
     * Aliases used by the thumbnail binders: a spec, a placeholder, and the target to load into.
     */
    default ImageLoader withSpec(ImageSpec spec) {
        return transform(spec);
    }

    default ImageLoader withPlaceholder(int id) {
        return placeholder(id);
    }

    default ImageLoader onLoaded(Releasable onSuccess) {
        return setCache(onSuccess);
    }

    default void intoTarget(SourcedImageTarget target) {
        addListener(target);
    }

    default void onto(SourcedImageTarget target) {
        addListener(target);
    }

    /**
     * Loads the image as a bitmap into the target.
     */
    default void into(RemoteImageTarget target) {
        removeListener(target);
    }
    /**
     * Loads the image with the given dimensions.
     *
     * @param minWidth    width of the loaded image
     * @param maxHeight   height of the loaded image
     * @return Result of image loading
     */
    Future loadAsync(Context context, int minWidth, int maxHeight);
}
