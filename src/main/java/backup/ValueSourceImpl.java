package backup;

import app.upload.api.ValueSupplier;
import reactive.Single2;

/**
 * Adapts a ValueSupplier to ValueSource by casting whatever it returns.
 */
public class ValueSourceImpl implements ValueSource
{
    private final ValueSupplier supplier;

    ValueSourceImpl(ValueSupplier valueSupplier)
    {
        supplier = valueSupplier;
    }

    @Override
    public Single2 getValue()
    {
        // Throws ClassCastException if the supplier yields anything other than a Single2.
        return (Single2) supplier.invoke();
    }
}
