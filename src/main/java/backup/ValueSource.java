package backup;

import io.reactivex.rxjava3.core.Single;
/**
 * Exposes a value as a Single stream for the backup screens.
 */
public interface ValueSource
{
    Single getValue();
}
