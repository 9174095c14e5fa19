package access.restriction

/**
 * Response of access policy for action
 * @param status resolved status of access
 * @param cause restriction that caused the status, if any
 */
data class AccessRespond(
    val status: AccessInfo.AccessLevel,
    val cause: AccessInfo? = null
) : Comparable<AccessRespond> {
    /**
     * Compares by status only, the cause is not taken into account.
     */
    override fun compareTo(other: AccessRespond): Int {
        // Ordering follows the declaration order of AccessLevel, so merge depends on that enum
        // order.
        return status.compareTo(other.status)
    }

    /**
     * merge respond info, take the greater one
     */
    fun merge(other: AccessRespond): AccessRespond {
        // On equal status maxOf returns the first argument, so the existing respond and its cause
        // are kept.
        return maxOf(this, other)
    }
}
