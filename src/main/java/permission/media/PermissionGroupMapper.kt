/*
 * Maps the app's Permission values to Android permission strings, with each subclass supplying one
 * list per group. expandPermissions concatenates these lists in input order and keeps duplicates,
 * so asking for images and video where both lists hold the same permission lists it twice. By
 * default, accessMapFor puts a permission's whole list under FULL access; subclasses can override
 * it to add a PARTIAL level.
 */
package permission.media

import factory.Permission
import factory.Permission.ACCESS_AUDIO
import factory.Permission.ACCESS_CALENDAR
import factory.Permission.ACCESS_CAMERA
import factory.Permission.ACCESS_CONTACTS
import factory.Permission.ACCESS_IMAGES
import factory.Permission.ACCESS_VIDEO
import factory.Permission.PICK_FILES
import factory.Permission.SAVE_FILES
import factory.Permission.SHOW_NOTIFICATIONS

abstract class PermissionGroupMapper {

	protected abstract fun cameraPermissions(): List<String>
	protected abstract fun calendarPermissions(): List<String>
	protected abstract fun contactsPermissions(): List<String>

	protected abstract fun audioPermissions(): List<String>
	protected abstract fun imagePermissions(): List<String>
	protected abstract fun videoPermissions(): List<String>
	protected abstract fun pickFilesPermissions(): List<String>
	protected abstract fun saveFilesPermissions(): List<String>
	protected abstract fun notificationPermissions(): List<String>

	/**
	 * The when has no else branch, so every Permission value needs a group method here.
	 */
	private fun permissionsFor(permission: Permission): List<String> = when (permission) {
		ACCESS_CAMERA -> cameraPermissions()
		ACCESS_CALENDAR -> calendarPermissions()
		ACCESS_CONTACTS -> contactsPermissions()

		ACCESS_AUDIO -> audioPermissions()
		ACCESS_IMAGES -> imagePermissions()
		ACCESS_VIDEO -> videoPermissions()
		PICK_FILES -> pickFilesPermissions()
		SAVE_FILES -> saveFilesPermissions()
		SHOW_NOTIFICATIONS -> notificationPermissions()
	}

	fun expandPermissions(permissions: Collection<Permission>): Collection<String> {
		val actualPermissions = mutableListOf<String>()
		permissions.forEach { permission ->
			actualPermissions.addAll(permissionsFor(permission))
		}
		// Returns a copy, so callers cannot change the working list.
		return actualPermissions.toList()
	}

	open fun accessMapFor(permission: Permission): Map<AccessLevel, Collection<String>> =
		mapOf(Pair(AccessLevel.FULL, expandPermissions(listOf(permission))))

	enum class AccessLevel {
		FULL,
		PARTIAL,
	}
}
