/*
 * Converts a document URI into a PDF file delivered as an RxJava Single. convertDocument picks one
 * of two paths. Web files go through SVG validation and then a WebView-driven conversion, whose
 * result comes back through ConversionCallback into notifyComplete or notifyFailure. Other files
 * are flattened with the PDF library on the io scheduler, written to the cache directory and
 * observed on the main thread.
 */
package app.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import app.common.FilePathHelper;
import app.util.RxExtensionsKt;
import app.util3.PathUtils;

import com.soldebex.pdf.Convert;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.utils.z_2;
import com.soldebex.sdf.SDFDoc;

import file.filter2.WebFileFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URI;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DocumentConverter {

    private final Context context;

     public DocumentConverter(Context context) {
        this.context = context;
    }

    private Single<File> createWebViewTask(final Uri fileUrl) {
        // Single.create defers the WebView setup until subscription and hands the emitter to the
        // callback, so the result arrives later and asynchronously.
        return Single.create((emitter) -> loadSvgInWebView(fileUrl, emitter));
    }

    /**
     * fromCallable delays the flattening until subscription and turns any thrown exception into
     * onError.
     */
    private Single<File> createPdfTask(final Uri fileUrl) {
        return Single.fromCallable(() -> flattenPdfToFile(fileUrl));
    }

    /**
     * This branch sets no scheduler, so it runs on the subscriber's thread, and Android requires a
     * WebView to be created on the main thread.
     */
    private void loadSvgInWebView(final Uri fileUrl, final SingleEmitter<File> callback) {
        WebView webView = new WebView(context);
        webView.loadUrl(fileUrl.toString());
        webView.getSettings().setAllowFileAccess(true);

        z_2 viewer = new z_2(webView);
        viewer.l(context.getCacheDir());
        viewer.i(new ConversionCallback(this, viewer, callback));
        viewer.f();
    }

    /**
     * The output is written to the cache directory under the source name with a .pdf extension,
     * replacing any earlier file with that name. The document is closed afterwards, also on failure.
     */
    private File flattenPdfToFile(final Uri fileUrl) {
        PDFDoc pdfDoc = new PDFDoc();
        try {
            final String fileName = PathUtils.getFileNameWithoutExtension(fileUrl.getPath());
            File pdf = new File(context.getCacheDir(), fileName + ".pdf");
            Convert.b(pdfDoc, fileUrl.getPath());
            pdfDoc.V0(pdf.getAbsolutePath(), SDFDoc.a_2.REMOVE_UNUSED, null);
            return pdf;
        } finally {
            pdfDoc.close();
        }
    }

    /**
     * Only SVG files are checked; one that does not parse as XML is rejected before any WebView
     * loads it.
     */
    private void validateSvg(Uri fileUrl) throws UnsafeSvgException {
        if (isSvg(fileUrl)) {
            if (!isValidXml(fileUrl)) {
                throw new UnsafeSvgException();
            }
        }
    }

    void notifyFailure(z_2 viewer, SingleEmitter<File> emitter, String error) {
        viewer.i(null);
        RxExtensionsKt.errorMaybeSafely(emitter, new Throwable(error));
    }

    /**
     * The callback is cleared on the viewer before the emitter is signalled. If the subscriber has
     * already disposed, the output file is deleted rather than left on disk.
     */
    void notifyComplete(z_2 viewer, SingleEmitter<File> emitter, String path) {
        viewer.i(null);
        File result = new File(path);
        if (!emitter.isDisposed()) {
            emitter.onSuccess(result);
        } else {
            result.delete();
        }
    }

    public Single<File> convertDocument(Uri fileUrl) {
        // The decision rests on the path alone, so the URI's scheme does not affect which branch
        // runs.
        if (new WebFileFilter().isWeb(fileUrl.getPath())) {
            return createSvgValidation(fileUrl)
                    .andThen(createWebViewTask(fileUrl));
        } else {
            return createPdfTask(fileUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public boolean isSvg(Uri fileUrl) {
        // The comparison ignores case, so both image.svg and image.SVG get validated; other web
        // files skip the check.
        String extension = FilePathHelper.getExtension(fileUrl.getPath());
        return extension.equalsIgnoreCase("svg");
    }

    /**
     * Any failure counts as invalid: a parse error, an unreadable file, or a URI that File rejects
     * because it is not an absolute file: URI.
     */
    public boolean isValidXml(Uri fileUrl) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser saxParser = factory.newSAXParser();
            XMLReader reader = saxParser.getXMLReader();
            // external entities resolve to nothing, so the check never reads other files or the network
            reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            try (InputStream input = new FileInputStream(new File(URI.create(fileUrl.toString())))) {
                reader.parse(new InputSource(input));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * fromAction runs validateSvg on subscription, and its checked exception becomes onError,
     * which stops the andThen chain before conversion.
     */
    public Completable createSvgValidation(Uri fileUrl) {
        return Completable.fromAction(() -> validateSvg(fileUrl));
    }
}
