/*
 * Static setters that assign dependencies straight into AsyncInitializer fields, one field per
 * method, with no checks or ordering between them.
 */
package app.init.async;

import com.belnonex.evmelix.base.initializer.AsyncInitializer;

import com.belnonex.evmelix.pdfviewer.PdfViewerInitializer;

import app.cast2.CastContextProvider;

import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;

import availability.NetworkAvailability;

import app.sync3.SyncController;

public abstract class AsyncInitializerInjector {
    /**
     * Field names differ from method names: this one fills cacheFolderIndexObserver, and the
     * network-availability and sync-controller setters fill galleroFeatureAvailability and
     * galleroInitializer.
     */
    public static void injectFileWatcher(AsyncInitializer target, FolderIndexRepository fW) { target.cacheFolderIndexObserver = fW; }
    public static void injectCastContextProvider(AsyncInitializer target, CastContextProvider cP) { target.castContextProvider = cP; }
    public static void injectPdfViewerInitializer(AsyncInitializer target, PdfViewerInitializer pVI) { target.pdfViewerInitializer = pVI; }
    public static void injectNetworkAvailability(AsyncInitializer target, NetworkAvailability nA) { target.galleroFeatureAvailability = nA; }
    public static void injectSyncController(AsyncInitializer target, SyncController sC) { target.galleroInitializer = sC; }
}
