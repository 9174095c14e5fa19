/*
 * Runs app-wide startup work for androidx.startup: it fills its injected fields from the app
 * component, gives the cast provider an IO executor, then launches background start-up jobs from a
 * main-thread scope. The scope uses a SupervisorJob, so one failing child does not cancel the
 * others.
 */
package com.belnonex.evmelix.base.initializer

import android.content.Context
import androidx.startup.Initializer
import app.cast2.CastContextProvider
import crypto.appComponent
import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import com.belnonex.evmelix.pdfviewer.PdfViewerInitializer
import availability.NetworkAvailability
import app.sync3.SyncController

class AsyncInitializer : Initializer<Unit> {
    @Inject
    lateinit var cacheFolderIndexObserver: FolderIndexRepository
    @Inject
    lateinit var galleroInitializer: SyncController
    @Inject
    lateinit var galleroFeatureAvailability: NetworkAvailability
    @Inject
    lateinit var pdfViewerInitializer: PdfViewerInitializer
    @Inject
    lateinit var castContextProvider: CastContextProvider

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    fun initialize(context: Context) {
        // This must come first, because every lateinit field here is set only by this injection,
        // and reading one earlier throws.
        appComponent(context).inject(this)
        castContextProvider.initialize(Dispatchers.IO.asExecutor())
        // Each initializer runs in its own child job on the IO dispatcher.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            // This check runs on the main thread through Main.immediate, and galleroInitializer
            // starts only when it returns true.
            if (galleroFeatureAvailability.isAvailable()) {
                launch(Dispatchers.IO) { galleroInitializer.start() }
            }
            launch(Dispatchers.IO) { pdfViewerInitializer.init(context) }
            launch(Dispatchers.IO) { cacheFolderIndexObserver.startWatching() }
        }
    }

    override fun create(context: Context) {
        this.initialize(context = context)
    }
}
