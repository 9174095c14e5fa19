package factory

public data class CheckPermissionsResult(
    val grantedPermissions: Collection<Permission>,
    val partiallyGrantedPermissions: Collection<Permission>,
    val notGrantedPermissions: Collection<Permission>
) {
    /**
     * True when no permission is listed as not granted at all.
     */
    public val isNotGrantedEmpty: Boolean get() = notGrantedPermissions.isEmpty()
    /**
     * Also true when the not-granted list is empty.
     */
    public val allNotGrantedMatch: Boolean get() = notGrantedPermissions.none(Permission::isNotGranted)
}
