package app.lifecycle

/**
 * A plain lock object: CloseableRegistry synchronizes on it to guard its closeables.
 */
class CoreComponent
