/*
 * Holds a Text source, an enabled flag and a CompletionListener target; the fields are final and
 * visible within the package.
 */
package app.upload.config;

import app.listener2.CompletionListener;
import app.text2.Text;

class UploadRequest {

    final Text source;
    final boolean enabled;
    final CompletionListener target;

    public UploadRequest(Text source, boolean enabled, CompletionListener target) {
        this.source = source;
        this.enabled = enabled;
        this.target = target;
    }
}
