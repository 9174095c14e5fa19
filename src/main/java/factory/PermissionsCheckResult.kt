package factory

public data class PermissionsCheckResult(
    val grantedPermissions: Collection<Permission>,
    val partiallyGrantedPermissions: Collection<Permission>,
    val notGrantedPermissions: Collection<Permission>
) {
    /**
     * True when no permission is listed as not granted at all.
     */
    public fun isNotGrantedEmpty(): Boolean = notGrantedPermissions.isEmpty()
    /**
     * True when every requested permission was granted, fully or partially.
     */
    public fun allNotGrantedMatch(): Boolean = notGrantedPermissions.isEmpty()
}
