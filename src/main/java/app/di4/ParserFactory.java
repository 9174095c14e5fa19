/*
 * Returns a SelectionHandler from SyncModule.Companion.createSelectionHandler. With no inputs,
 * create() shares one factory object, while each get() calls createSelectionHandler again.
 */
package app.di4;

import app.selection.SelectionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParserFactory implements Factory {
    public static ParserFactory create() {
        return SingletonHolder.getInstance();
    }

    public static SelectionHandler provideInstance() {
        return (SelectionHandler) Preconditions.checkNotNullFromProvides(SyncModule.Companion.createSelectionHandler());
    }

    @Override
    public SelectionHandler get() {
        return provideInstance();
    }

    /**
     * INSTANCE is built the first time getInstance loads this holder, and the JVM does that only
     * once.
     */
    private abstract static class SingletonHolder {
        private static final ParserFactory INSTANCE = new ParserFactory();

        static ParserFactory getInstance() {
            return INSTANCE;
        }
    }
}
