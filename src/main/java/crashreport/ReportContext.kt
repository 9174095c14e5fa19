/*
 * Holds a Crashlytics UserMetadata instance and exposes no members.
 */
package crashreport

import com.google.firebase.crashlytics.internal.metadata.UserMetadata

class ReportContext(private val userMetadata: UserMetadata) {

}
