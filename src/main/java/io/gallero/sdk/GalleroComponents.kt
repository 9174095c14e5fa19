/*
 * Gives access to objects from one Dagger-built SdkComponent that all instances share through the
 * companion. Every constructor goes through the Context one, which builds the component from the
 * application context the first time any instance is made. Each property getter forwards to one
 * component member. The getters rely on the component being non-null, which holds once any
 * instance has been constructed.
 */
package io.gallero.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import sdk.binaries.ContextHolder
import app.blobs.BlobFileManager
import app.blobs.BlobWriter
import app.di6.AppResources
import app.di6.DaggerAppComponent
import app.di6.ScannerModule
import app.di6.SdkComponent
import app.di6.StorageModule
import app.document2.DocumentProcessorFactory
import app.imaging.DocumentEditor
import io.gallero.sdk.core.contourdetector.ContourDetector
import sdk.license.SdkLicenseInfo
import app.soltenix.PageImageRepository
import app.pdf.DocumentManager

class GalleroComponents {

    private val contextHolder: ContextHolder

    val blobSource: BlobFileManager
        get() = component!!.settingsStore

    val blobStorage: BlobWriter
        get() = component!!.detectionProcessor


    val contourDetector: ContourDetector
        get() = component!!.contourDetector

    val urlSettings: DocumentManager
        get() = component!!.cropper

    val featureComponent: PageImageRepository
        get() = component!!.contourSource

    val documentComponent: DocumentEditor
        get() = component!!.filterHolder

    val ocrComponent: DocumentProcessorFactory
        get() = component!!.scanner

    val licenseStatus2: SdkLicenseInfo
        get() = component!!.sapManager.licenseStatus

    constructor(activity: Activity) : this(activity as Context)

    constructor(application: Application) : this(application as Context)

    constructor(context: Context) {
        this.contextHolder = ContextHolder(context)
        // Only the first construction builds the component; later instances reuse it, whatever
        // Context they are given.
        if (component == null) {
            // The application context must be an Application, or this cast throws
            // ClassCastException.
            val application: Application = context.applicationContext as Application
            component = DaggerAppComponent.builder()
                    .appResources(AppResources(application))
                    .storageModule(StorageModule(application))
                    .scannerModule(ScannerModule())
                    .build()
        }

        // Reads sapManager during construction; the value itself is discarded.
        component!!.sapManager
    }

    companion object {

        private var component: SdkComponent? = null
    }
}
