package app.fileprocessing;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.model.OpenFileConfig;

import androidx.core.app.ActivityOptionsCompat;

import g.c_2;

public final class ViewerFactoryImpl implements ViewerFactory {
    private final ViewerBuilder factory;

    ViewerFactoryImpl(ViewerBuilder delegateFactory) {
        this.factory = delegateFactory;
    }

    /**
     * Wraps the factory in a Provider through InstanceFactory.create so it can be provided from the delegate builder.
     */
    public static Provider wrap(ViewerBuilder delegateFactory) {
        ViewerFactoryImpl factory = new ViewerFactoryImpl(delegateFactory);
        return InstanceFactory.create(factory);
    }

    @Override
    public Viewer create(OpenFileConfig file, ActivityOptionsCompat options, c_2 host) {
        return factory.createViewer(file, options, host);
    }
}
