package callback;

/**
 * Receives a URL once it is known.
 */
public interface UrlCallback {
    void accept(Object url);
}
