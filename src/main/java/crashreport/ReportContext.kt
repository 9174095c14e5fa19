package crashreport

import metadata.UserMetadata

/**
 * Holds the user metadata privately and exposes nothing yet.
 */
class ReportContext(private val userMetadata: UserMetadata) {

}
