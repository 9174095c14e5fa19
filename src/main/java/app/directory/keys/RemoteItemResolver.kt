package app.directory.keys

/**
 * Gives the loader of root encrypted directories and their key pairs for a top-level key name.
 */
interface RemoteItemResolver {
    fun resolve(keyName: String): EncryptedDirectoryLoader
}
