/*
 * Dexter multi-permission listener that always lets the request continue when a rationale would be
 * shown. Once results arrive, it calls the completion callback whatever they are.
 */
package app.permission2

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class CompletionPermissionsListener(
    private val onRequestCompleted: () -> Unit
) : MultiplePermissionsListener {

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>,
        token: PermissionToken
    ) {
        token.continuePermissionRequest()
    }

    /**
     * The report is ignored; the caller re-reads each permission's state itself after completion.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        onRequestCompleted()
    }
}
