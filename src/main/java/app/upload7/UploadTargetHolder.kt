package app.upload7

/**
 * Holds one mutable target, starting from the one passed in; any later assignment replaces it.
 */
class UploadTargetHolder(initialVue: UploadTarget): UploadTargetObserver {

    override var uploadTarget: UploadTarget = initialVue
}
