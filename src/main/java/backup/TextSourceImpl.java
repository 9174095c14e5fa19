package backup;

import app.upload.api.FreeSpaceSource;
import io.reactivex.rxjava3.core.Single;
/**
 * Adapts a FreeSpaceSource to TextSource by casting whatever it returns.
 */
public class TextSourceImpl implements TextSource {
    private final FreeSpaceSource supplier;

    TextSourceImpl(FreeSpaceSource textSupplier) {
        supplier = textSupplier;
    }

    @Override
    public Single getText() {
        // Throws ClassCastException if the supplier yields anything other than a Single.
        return (Single) supplier.invoke();
    }
}
