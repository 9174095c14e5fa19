package backup;

import app.upload.api.ValueSupplier;
import io.reactivex.rxjava3.core.Single;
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
    public Single getValue()
    {
        // Throws ClassCastException if the supplier yields anything other than a Single.
        return (Single) supplier.invoke();
    }
}
