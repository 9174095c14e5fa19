/*
 * Predicate that is true only when both the image and the video permission report FULLY_GRANTED;
 * the Unit argument is ignored.
 */
package app.upload.factory

import app.filter4.Predicate
import factory.Permission
import factory.PermissionsController
import factory.PermissionsController.PermissionGrantState

class FullMediaAccessChecker(
    private val permissionsController: PermissionsController
) : Predicate<Unit> {

    /**
     * && short-circuits, so the video status is only queried when images are fully granted.
     */
    fun isFullMediaAccessGranted(input: Unit) =
        permissionsController.getPermissionStatus(Permission.ACCESS_IMAGES) == PermissionGrantState.FULLY_GRANTED
                && permissionsController.getPermissionStatus(Permission.ACCESS_VIDEO) == PermissionGrantState.FULLY_GRANTED

    override fun test(input: Unit) = isFullMediaAccessGranted(input)
}
