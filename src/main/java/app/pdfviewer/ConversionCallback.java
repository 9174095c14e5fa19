/*
 * Bridges the callbacks of the z_2 instance to DocumentConverter. Success passes the output path
 * and failure passes the error text to the matching notify method, together with the converter and
 * emitter this object was built with. The encryption flag is ignored.
 */
package app.pdfviewer;

import com.soldebex.pdf.utils.z_2;

import java.io.File;

import io.reactivex.rxjava3.core.SingleEmitter;

class ConversionCallback implements z_2.c_2 {

    final SingleEmitter<File> emitter;
    final DocumentConverter converter;
    final z_2 webConverter;

    ConversionCallback(DocumentConverter converter, z_2 webConverter, SingleEmitter<File> emitter) {
        this.converter = converter;
        this.webConverter = webConverter;
        this.emitter = emitter;
    }

    @Override
    public void a(String path, boolean isEncrypted) {
        converter.notifyComplete(webConverter, emitter, path);
    }

    @Override
    public void b(String error) {
        converter.notifyFailure(webConverter, emitter, error);
    }
}
