/*
 * Turns a file uri into a PDF file in the app cache and returns it as an RxJava Single. Files
 * accepted by the web-format predicate are validated first, where an svg must parse as XML, and
 * then rendered by HTML2PDF through a WebView. All other files go through the native Convert call
 * on the io scheduler, with the result delivered on the main thread. The web path sets no
 * schedulers, so it runs on the thread that subscribes.
 */
package com.belnonex.evmelix.pdfviewer.soldebex;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.soldebex.pdf.Convert;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.utils.HTML2PDF;
import com.soldebex.sdf.SDFDoc;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.kotlin.extension.RxExtensionsKt;
import com.belnonex.evmelix.pdfviewer.predicate.SoldeBexWebFileFormatPredicate;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.net.URI;

import javax.inject.Inject;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class SoldeBexConverter {
    private static final String SVG_EXTENSION = "svg";

    private final Context context;

    @Inject
    public SoldeBexConverter(Context context) {
        this.context = context;
    }

    public Single<File> convert(Uri uri) {
        if (new SoldeBexWebFileFormatPredicate().satisfied(uri.getPath())) {
            // andThen subscribes to the HTML2PDF Single only after validation completes. A broken
            // svg therefore ends in BrokenSvgException without any WebView being created.
            return validateWebFile(uri)
                .andThen(convertWithHTML2PDF(uri));
        } else {
            return convertWithSoldeBexConvert(uri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    private Single<File> convertWithSoldeBexConvert(Uri uri) {
        // fromCallable defers the work until subscription, and any exception thrown inside it
        // becomes onError.
        return Single.fromCallable(() -> {
            PDFDoc pdfDoc = new PDFDoc();
            try {
                String fileName = FileUtils.extractFileNameWithoutExtension(uri.getPath());
                // The output goes into the cache directory, named from the source path's extracted
                // name plus ".pdf".
                File pdfFile = new File(context.getCacheDir(), fileName + ".pdf");
                Convert.toPdf(pdfDoc, uri.getPath());
                pdfDoc.save(pdfFile.getAbsolutePath(), SDFDoc.SaveMode.REMOVE_UNUSED, null);
                return pdfFile;
            } finally {
                // The document's native memory and file handles are released, also on failure.
                pdfDoc.close();
            }
        });
    }

    private Single<File> convertWithHTML2PDF(Uri uri) {
        // Single.create bridges the listener callbacks. The WebView and converter are built at
        // subscription, and the Single ends only when one of the two listener methods fires.
        return Single.create(emitter -> {
            WebView webView = new WebView(context);
            webView.loadUrl(uri.toString());
            final WebSettings settings = webView.getSettings();
            settings.setAllowFileAccess(true);

            HTML2PDF html2PDF = new HTML2PDF(webView);
            html2PDF.setOutputFolder(context.getCacheDir());
            html2PDF.setHTML2PDFListener(new HTML2PDF.HTML2PDFListener() {
                @Override
                public void onConversionFinished(final String pdfOutput, final boolean isLocal) {
                    onWebFileConverted(html2PDF, emitter, pdfOutput);
                }

                @Override
                public void onConversionFailed(final String error) {
                    onFailedToConvertWebFile(html2PDF, emitter, error);
                }
            });
            html2PDF.doHtml2Pdf();
        });
    }

    /**
     * The listener is detached first so that no later callback reaches this emitter. If the
     * subscriber has already disposed, nobody will take the file, so it is deleted instead of
     * being left in the cache.
     */
    final void onWebFileConverted(HTML2PDF html2PDF, SingleEmitter<File> emitter, String pdfOutput) {
        html2PDF.setHTML2PDFListener(null);
        if (!emitter.isDisposed()) {
            emitter.onSuccess(new File(pdfOutput));
        } else {
            new File(pdfOutput).delete();
        }
    }

    final void onFailedToConvertWebFile(HTML2PDF html2PDF, SingleEmitter<?> emitter, String error) {
        html2PDF.setHTML2PDFListener(null);
        RxExtensionsKt.checkedOnError(emitter, new Throwable(error));
    }

    public Completable validateWebFile(Uri fileUri) {
        // Runs at subscription. For non-svg web files it completes at once; for an svg that fails
        // to parse, it errors with BrokenSvgException.
        return Completable.fromAction(() -> {
            if (isSvg(fileUri) && !isXmlStructureValid(fileUri)) {
                throw new BrokenSvgException();
            }
        });
    }

    public boolean isSvg(Uri fileUri) {
        // The comparison ignores case, so "SVG" also counts as svg.
        return FileUtils.extractFileExtension(fileUri.getPath()).equalsIgnoreCase(SVG_EXTENSION);
    }

    /**
     * Returns true only when the whole file parses as XML. Any failure yields false, including a
     * missing file, a uri without the file scheme, or a parser setup error.
     */
    public boolean isXmlStructureValid(Uri fileUri) {
        try {
            XMLReader xmlReader = SAXParserFactory.newInstance()
                    .newSAXParser()
                    .getXMLReader();
            disableExternalEntities(xmlReader);
            try (FileInputStream inputStream = new FileInputStream(new File(URI.create(fileUri.toString())))) {
                xmlReader.parse(new InputSource(inputStream));
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    private static void disableExternalEntities(XMLReader xmlReader) {
        // External entities are turned off so that references to outside content are not resolved
        // while the svg is checked. If setting them fails, the parser's defaults stay in force.
        try {
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException ignored) {
            // the parser does not support these features
        }
    }
}
