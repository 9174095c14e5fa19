package backup;

import reactive.Single2;

/**
 * Exposes text as a Single2 stream for the backup screens.
 */
public interface TextSource
{
    Single2 getText();
}
