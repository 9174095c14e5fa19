/*
 * Builds TlDirKeyNameLoader objects, each wrapping the given ApiClientWrapper. A single shared
 * factory instance is reached through getInstance.
 */
package encryption;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class ModelFactory {
    public static ModelFactory getInstance() {
        return Holder.getInstance();
    }

    public static TlDirKeyNameLoader create(ApiClientWrapper model) {
        return new TlDirKeyNameLoader(model);
    }

    public TlDirKeyNameLoader createModel(ApiClientWrapper model) {
        return create(model);
    }

    /**
     * INSTANCE is created when Holder is first initialized, that is on the first getInstance call,
     * and then reused.
     */
    private abstract static class Holder {
        private static final ModelFactory INSTANCE = new ModelFactory();
        static ModelFactory getInstance() {
            return INSTANCE;
        }
    }
}
