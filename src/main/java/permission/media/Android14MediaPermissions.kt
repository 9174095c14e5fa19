/*
 * Supplies the media permission lists for the newest platform level. Image and video access each
 * request their own read permission plus media location and the user-selected visual media
 * permission, and file picking requests nothing. The access map splits images and video into a
 * FULL level (read plus location) and a PARTIAL level (location plus user-selected). Every other
 * permission keeps the Api33Permissions mapping.
 */
package permission.media

import android.Manifest.permission.ACCESS_MEDIA_LOCATION
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
import factory.Permission
import factory.Permission.ACCESS_IMAGES
import factory.Permission.ACCESS_VIDEO
import permission.media.PermissionGroupMapper.AccessLevel

class Android14MediaPermissions : Api33Permissions() {

	override fun imagePermissions(): List<String> {
		return listOf(READ_MEDIA_IMAGES, ACCESS_MEDIA_LOCATION, READ_MEDIA_VISUAL_USER_SELECTED)
	}

	override fun videoPermissions(): List<String> {
		return listOf(READ_MEDIA_VIDEO, ACCESS_MEDIA_LOCATION, READ_MEDIA_VISUAL_USER_SELECTED)
	}

	override fun pickFilesPermissions(): List<String> {
		return emptyList()
	}

	override fun accessMapFor(permission: Permission): Map<AccessLevel, Collection<String>> = when (permission) {
		ACCESS_IMAGES -> {
			mapOf(
				AccessLevel.FULL to listOf(READ_MEDIA_IMAGES, ACCESS_MEDIA_LOCATION),
				AccessLevel.PARTIAL to listOf(ACCESS_MEDIA_LOCATION, READ_MEDIA_VISUAL_USER_SELECTED),
			)
		}

		ACCESS_VIDEO -> {
			mapOf(
				AccessLevel.FULL to listOf(READ_MEDIA_VIDEO, ACCESS_MEDIA_LOCATION),
				AccessLevel.PARTIAL to listOf(ACCESS_MEDIA_LOCATION, READ_MEDIA_VISUAL_USER_SELECTED),
			)
		}

		else -> super.accessMapFor(permission)
	}
}
