package backup;

import app.upload.api.TextSupplier;
import reactive.Single2;

/**
 * Adapts a TextSupplier to TextSource by casting whatever it returns.
 */
public class TextSourceImpl implements TextSource {
    private final TextSupplier supplier;

    TextSourceImpl(TextSupplier textSupplier) {
        supplier = textSupplier;
    }

    @Override
    public Single2 getText() {
        // Throws ClassCastException if the supplier yields anything other than a Single2.
        return (Single2) supplier.invoke();
    }
}
