package app.functional;

/**
 * Supplies one value of type T on demand from produce(); the generic form of Producer that
 * SessionIdCollector, FileInfoLoader, GardaroLauncher and EncryptionKeyProvider implement.
 */
public interface ValueProducer<T> {
    T produce();
}
