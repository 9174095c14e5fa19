package backup;

import reactive.Single2;

/**
 * Exposes a value as a Single2 stream for the backup screens.
 */
public interface ValueSource
{
    Single2 getValue();
}
