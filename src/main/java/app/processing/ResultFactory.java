package app.processing;

import app.log.Logger2;

/**
 * Makes the logger that Log2 writes through, from the tree that receives the log lines.
 */
public interface ResultFactory {
    Logger2 create(timber.log.Timber.Tree tree);
}
