package backup;

import app.upload.api.StorageQuotaSource;
import io.reactivex.rxjava3.core.Single;
/**
 * Adapts a StorageQuotaSource to ValueSource by casting whatever it returns.
 */
public class ValueSourceImpl implements ValueSource
{
    private final StorageQuotaSource supplier;

    ValueSourceImpl(StorageQuotaSource valueSupplier)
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
