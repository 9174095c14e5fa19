package app.fileprocessing;

import Ap.f_2;
import Ap.i_2;

import app.model.OpenFileConfig;

import androidx.core.app.ActivityOptionsCompat;

import g.c_2;

public final class ViewerFactoryImpl implements ViewerFactory {
    private final ViewerBuilder factory;

    ViewerFactoryImpl(ViewerBuilder delegateFactory) {
        this.factory = delegateFactory;
    }

    /**
     * Wraps the factory in an i_2 through f_2.a so it can be provided from the delegate builder.
     */
    public static i_2 wrap(ViewerBuilder delegateFactory) {
        ViewerFactoryImpl factory = new ViewerFactoryImpl(delegateFactory);
        return f_2.a(factory);
    }

    @Override
    public Viewer create(OpenFileConfig file, ActivityOptionsCompat options, c_2 host) {
        return factory.createViewer(file, options, host);
    }
}
