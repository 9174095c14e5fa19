/*
 * Treats the notifications permission as denied whenever the controller says it should not be
 * requested.
 */
package app.factory

import factory.Permission
import factory.PermissionsController

class NotificationsPermissionAccessRestriction(private val permissionsController: PermissionsController) {
    fun isNotificationsPermissionDenied() = permissionsController.shouldRequestPermission(Permission.SHOW_NOTIFICATIONS).not()
}
