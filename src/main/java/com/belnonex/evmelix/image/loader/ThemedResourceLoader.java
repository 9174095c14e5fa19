package com.belnonex.evmelix.image.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Lets the image library load ThemedResource models: the loader accepts every such model, keys it
 * by the model itself and hands back the drawable the model already holds. Factory is the only way
 * to create a loader, and Fetcher performs the delivery.
 */
class ThemedResourceLoader implements ModelLoader<ThemedResource, Drawable> {

    private ThemedResourceLoader() {
    }

    @Override
    public LoadData<Drawable> buildLoadData(ThemedResource model, int width, int height,
                                            Options options) {
        // The key wraps the model, so its equals and hashCode (resource id and night mode) decide
        // cache hits. The requested width and height are not used.
        return new LoadData<>(new ObjectKey(model), new Fetcher(model));
    }

    @Override
    public boolean handles(ThemedResource themedResource) {
        return true;
    }

    static class Factory implements ModelLoaderFactory<ThemedResource, Drawable> {

        @Override
        public ModelLoader<ThemedResource, Drawable> build(MultiModelLoaderFactory unused) {
            return new ThemedResourceLoader();
        }

        @Override
        public void teardown() {
            // Do nothing
        }
    }

    private static class Fetcher implements DataFetcher<Drawable> {

        private final ThemedResource resource;

        Fetcher(ThemedResource resource) {
            this.resource = resource;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Drawable> callback) {
            // Delivers synchronously the drawable that was loaded when the ThemedResource was
            // made, so no read happens here and cancel and cleanup have no work.
            callback.onDataReady(resource.getDrawable());
        }

        @Override
        public void cleanup() {
            // Do nothing
        }

        @Override
        public void cancel() {
            // Do nothing
        }

        @NonNull
        @Override
        public Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reported as LOCAL because the drawable was obtained from the app's resources through
            // ContextCompat.getDrawable.
            return DataSource.LOCAL;
        }
    }
}
