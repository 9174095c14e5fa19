package crl.android.pdfwriter;

import android.graphics.BitmapRegionDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JPGXObjectImage extends XObjectImage {

    private String path;
    private JPGXObjectImageReader objectReader;
    private long objectSize;

    /**
     * Constructs a JPG image object
     *
     * @param mDocument The PDFDocument where the raw byte data is to be used
     * @param path The path to the image file
     * @throws java.io.IOException With IO errors reading from image file
     */
    public JPGXObjectImage(PDFDocument mDocument, String path) throws IOException {
        this.path = path;
        this.mDocument = mDocument;
        mId = Indentifiers.generateId("" + System.currentTimeMillis());
        mName = "/img" + ++mImageCount;

        File file = new File(path);
        // The file length becomes the stream /Length, so the bytes later written must be exactly
        // this file unchanged.
        objectSize = file.length();

        // BitmapRegionDecoder reads only the header to report width and height, so the whole JPEG
        // is never decoded into memory here.
        BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(path, false);
        mWidth = decoder.getWidth();
        mHeight = decoder.getHeight();
        decoder.recycle();
    }

    /**
     * Constructs a JPG image object with a JPGXObjectImageReader
     *
     * @param mDocument The PDFDocument where the raw byte data is to be used
     * @param path The path to the image file as a String
     * @param objectReader A JPGXObjectImageReader to read the file into an InputStream
     */
    public JPGXObjectImage(PDFDocument mDocument, String path, JPGXObjectImageReader objectReader) throws IOException {
        this.path = path;
        this.objectReader = objectReader;
        this.mDocument = mDocument;
        mId = Indentifiers.generateId("" + System.currentTimeMillis());
        mName = "/img" + ++mImageCount;

        File file = new File(path);

        // The reader stream is opened twice because the first pass is consumed while counting
        // bytes and cannot be rewound for the decoder.
        try (InputStream is = objectReader.openInputStream(file)) {
            objectSize = calculateFileSize(is);
        }

        try (InputStream ds = objectReader.openInputStream(file)) {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(ds, false);
            mWidth = decoder.getWidth();
            mHeight = decoder.getHeight();
            decoder.recycle();
        }
    }

    /**
     * A helper function to obtain the file size of the image
     *
     * @param inputStream The InputStream containing the image file
     * @return The size of the image file in bytes
     * @throws IOException On IO Error
     */
    private long calculateFileSize(InputStream inputStream) throws IOException {
        // Counted in an int, so a stream over 2,147,483,647 bytes would wrap around before being
        // widened to long.
        int totalSize = 0;
        byte[] buffer = new byte[65535];
        int bytesRead = 0;
        while((bytesRead = inputStream.read(buffer)) != -1) {
            totalSize += bytesRead;
        }
        return totalSize;
    }

    /**
     * Gets the size of the image object
     *
     * @return The file size of the image in bytes
     */
    public long getObjectSize() {
        return objectSize;
    }

    @Override
    public void appendToDocument() {
        // The indirect object must be registered with the document before its stream and
        // dictionary are filled in.
        mIndirectObject = mDocument.newIndirectObject();
        mDocument.includeIndirectObject(mIndirectObject);

        mIndirectObject.addStreamContent(this);

        // DCTDecode lets the JPEG bytes go into the stream as they are; /Length must match what
        // writeStream copies.
        String objectContext = " /Type /XObject\n" +
                " /Subtype /Image\n" +
                " /Filter /DCTDecode\n" +
                " /Width " + mWidth + "\n" +
                " /Height " + mHeight + "\n" +
                " /BitsPerComponent " + Integer.toString(BITSPERCOMPONENT) + "\n" +
                " /Interpolate " + Boolean.toString(INTERPOLATION) + "\n" +
                " /ColorSpace /DeviceRGB\n" +
                " /Length " + objectSize + "\n";

        mIndirectObject.addDictionaryContent(objectContext);
    }

    public long writeStream(OutputStream outputStream) throws IOException {
        InputStream is = null;
        try {
            // Without a reader the path is opened directly; with one, the same reader used for
            // sizing supplies the bytes.
            if (objectReader == null)
                is = new FileInputStream(path);
            else
                is = objectReader.openInputStream(new File(path));

            byte[] buffer = new byte[15360];
            int read;
            while ((read = is.read(buffer)) > -1) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            if (is != null) {
                is.close();
            }
        }
        // Returns the size measured at construction, not the count of bytes just copied.
        return objectSize;
    }

    /**
     * An interface that returns an input stream from the image file
     */
    public interface JPGXObjectImageReader {

        /**
         * Open and return an InputStream from the image file specified.
         *
         * @param file The file to obtain image information
         * @return An opened InputStream for the image file provided
         */
        InputStream openInputStream(File file);
    }
}
