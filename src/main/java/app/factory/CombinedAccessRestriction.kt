/*
 * Fully restricted only when the privacy policy is accepted and notifications are denied; the
 * permission is checked only after acceptance.
 */
package app.factory

class CombinedAccessRestriction(
    private val notificationsPermissionAccessRestriction: NotificationsPermissionAccessRestriction,
    private val privacyPolicyAccessRestriction: PrivacyPolicyAccessRestriction
) {

    fun isFullyRestricted() = privacyPolicyAccessRestriction.isPrivacyPolicyAccepted() &&
            notificationsPermissionAccessRestriction.isNotificationsPermissionDenied()
}
