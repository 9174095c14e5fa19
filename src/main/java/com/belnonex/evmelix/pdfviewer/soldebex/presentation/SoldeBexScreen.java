/*
 * Contract between the PDF screen and its model. The model publishes State values through LiveData
 * and receives create, open-error and destroy events. The states are Loading, OpenDocument and
 * CloseDocument. OpenDocument carries the URI, the source file name and the editing flag.
 */
package com.belnonex.evmelix.pdfviewer.soldebex.presentation;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.belnonex.evmelix.core.optional.Optional;

public interface SoldeBexScreen {

    interface Model {
        LiveData<SoldeBexScreen.State> stateLiveData();
        /**
         * The URI is Optional, so the model must handle creation without one.
         */
        void onCreate(Optional<Uri> uri, boolean editingEnabled);
        void onOpenDocError();
        void onDestroy(Optional<String> fileName, boolean isFinishing);
    }

    interface State {
        class Loading implements SoldeBexScreen.State {
        }
        class OpenDocument implements SoldeBexScreen.State {
            public final Uri uri;
            public final String sourceFileName;
            public final boolean editingEnabled;

            public OpenDocument(Uri uri, String sourceFileName, boolean editingEnabled) {
                this.uri = uri;
                this.sourceFileName = sourceFileName;
                this.editingEnabled = editingEnabled;
            }
        }
        class CloseDocument implements SoldeBexScreen.State { }
    }
}
