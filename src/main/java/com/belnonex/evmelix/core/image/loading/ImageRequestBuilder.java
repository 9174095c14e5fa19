/*
 * Fluent builder for one image request. The placeholder, error resource, success and error
 * callbacks, and options methods each return the builder so calls chain. Either void into method
 * ends the chain by naming a bitmap or drawable target.
 */
package com.belnonex.evmelix.core.image.loading;

import androidx.annotation.DrawableRes;

import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.image.loading.target.BitmapTarget;
import com.belnonex.evmelix.core.image.loading.target.DrawableTarget;
import com.belnonex.evmelix.core.interfaces.actions.Action;

public interface ImageRequestBuilder {

    ImageRequestBuilder placeholder(@DrawableRes int placeholderResource);

    ImageRequestBuilder errorResources(@DrawableRes int errorResource);

    ImageRequestBuilder onSuccess(Action action);

    ImageRequestBuilder onError(Action action);

    ImageRequestBuilder options(ImageLoaderOptions options);

    void into(final BitmapTarget bitmapTarget);

    void into(final DrawableTarget drawableTarget);

}
