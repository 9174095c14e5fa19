package app.model

/**
 * Entity als Bündelung von [sharedFile] mit der Angabe [linkWasCreated], ob der Link neu erstellt wurde.
 */
data class SharedFileBundle(val sharedFile: SharedFile,
                     val linkWasCreated: Boolean) {

    /**
     * Two bundles for the same shared file differ when only one of them reports a newly created
     * link.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedFileBundle) return false

        if (sharedFile != other.sharedFile) return false
        return linkWasCreated == other.linkWasCreated
    }

    override fun hashCode(): Int {
        var result = sharedFile.hashCode()
        result = 31 * result + linkWasCreated.hashCode()
        return result
    }
}
