package backup;

import app.upload.api.TextSupplier;
import io.reactivex.rxjava3.core.Single;
/**
 * Adapts a TextSupplier to TextSource by casting whatever it returns.
 */
public class TextSourceImpl implements TextSource {
    private final TextSupplier supplier;

    TextSourceImpl(TextSupplier textSupplier) {
        supplier = textSupplier;
    }

    @Override
    public Single getText() {
        // Throws ClassCastException if the supplier yields anything other than a Single.
        return (Single) supplier.invoke();
    }
}
