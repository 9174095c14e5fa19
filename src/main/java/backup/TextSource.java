package backup;

import io.reactivex.rxjava3.core.Single;
/**
 * Exposes text as a Single stream for the backup screens.
 */
public interface TextSource
{
    Single getText();
}
