/*
 * Glide model loader that serves a DrawableCacheKey by handing back the Drawable it already holds,
 * with no decoding or I/O. buildLoadData wraps the key in an ObjectKey, so cache lookups use the
 * key's equality on resource id and night mode, and DrawableDataFetcher delivers the drawable at
 * once as local data. Instances come only from DrawableModelLoaderFactory, which GlideModule
 * registers.
 */
package com.belnonex.evmelix.image.loader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

class DrawableModelLoader implements ModelLoader<DrawableCacheKey, Drawable> {

    @Override
    public LoadData<Drawable> buildLoadData(DrawableCacheKey key,
                                            int width,
                                            int height,
                                            Options options) {

        return new LoadData<>(new ObjectKey(key), new DrawableDataFetcher(key));
    }

    @Override
    public boolean handles(DrawableCacheKey model) {
        // accepts returns true for every key, so this loader never declines a DrawableCacheKey.
        return accepts(model);
    }

    public boolean accepts(DrawableCacheKey key) {
        return true;
    }

    /**
     * Private, so only the nested factory can create loaders.
     */
    private DrawableModelLoader() {
    }

    private static class DrawableDataFetcher implements DataFetcher<Drawable> {
        private final DrawableCacheKey key;

        DrawableDataFetcher(DrawableCacheKey key) {
            this.key = key;
        }

        @Override
        public void loadData(Priority priority,
                             DataCallback<? super Drawable> callback) {

            // Delivers synchronously on the calling thread; nothing is fetched, so cleanup and
            // cancel below have nothing to do.
            callback.onDataReady(key.getDrawable());
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class getDataClass() {
            return Drawable.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL marks the data as coming from the device rather than a remote source.
            return DataSource.LOCAL;
        }
    }

    static class DrawableModelLoaderFactory implements ModelLoaderFactory<DrawableCacheKey, Drawable> {
        @Override
        public ModelLoader<DrawableCacheKey, Drawable> build(MultiModelLoaderFactory multiFactory) {
            return new DrawableModelLoader();
        }

        @Override
        public void teardown() {
            // The loader holds nothing to release.
        }
    }
}
