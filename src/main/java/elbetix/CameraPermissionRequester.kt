package elbetix

import factory.Permission
import factory.PermissionsController
import app.functional.Producer

class CameraPermissionRequester(
        private val permissionsController: PermissionsController,
        private val elbeTixPermissionsListener: ElbeTixPermissionsListener
) : Producer {

    /**
     * The result goes to elbeTixPermissionsListener, which decides whether the scanner starts.
     */
    fun requestCameraPermission() {
        val permission = Permission.ACCESS_CAMERA
        permissionsController.requestPermission(permission, elbeTixPermissionsListener)
    }

    /** Run as a Producer, it asks for the camera permission. */
    override fun invoke(): Any = requestCameraPermission()
}
