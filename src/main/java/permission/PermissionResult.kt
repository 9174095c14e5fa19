package permission

/**
 * Outcome of a permission request (the camera's): granted or denied.
 */
interface PermissionResult {
    fun onGranted()
    fun onDenied()
}
