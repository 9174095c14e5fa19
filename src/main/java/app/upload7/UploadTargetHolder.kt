/*
 * Mutable holder for the current upload target. It starts with the target passed in, and the
 * setter replaces it without any checks.
 */
package app.upload7

class UploadTargetHolder(initialVue: UploadTarget): UploadTargetObserver {

    private var uploadTarget: UploadTarget = initialVue

    override fun getUploadTarget(): UploadTarget = uploadTarget

    override fun setUploadTarget(uploadTarget: UploadTarget) {
        this.uploadTarget = uploadTarget
    }
}
