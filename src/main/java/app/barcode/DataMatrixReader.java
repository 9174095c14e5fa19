package app.barcode;

import app.barcode.common.BitMatrix;
import app.barcode.common.DecoderResult;
import app.barcode.common.DetectorResult;
import app.barcode.decoder.DataMatrixDecoder;
import app.barcode.detector.DataMatrixDetector;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 *
 */
public final class DataMatrixReader implements Reader {

    /**
     * Shared empty array handed out for pure-barcode results, where no corner points are found.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    private final DataMatrixDecoder decoder = new DataMatrixDecoder();

    /**
     * Locates and decodes a Data Matrix code in an image.
     *
     * @return the result of decoding the Data Matrix code
     * @throws NotFoundException if a Data Matrix code cannot be found
     * @throws FormatException if a Data Matrix code cannot be decoded
     * @throws ChecksumException if error correction fails
     */
    @Override
    public Result decode(BinaryBitmap image)
            throws NotFoundException, ChecksumException, FormatException {
        // Null hints means no PURE_BARCODE hint, so this always takes the detector path.
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map hints)
            throws NotFoundException, ChecksumException, FormatException {

        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the key matters here; its mapped value is never read.
        if (hints != null && hints.containsKey(com.google.zxing.DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBits(image.getBlackMatrix());
            decoderResult = decoder.decode(bits);
            // The pure path samples the grid directly and finds no corner points to report.
            points = NO_POINTS;
        } else {
            // The detector works on its own black matrix, which is a separate call from the one on
            // the pure path.
            DetectorResult detectorResult = new DataMatrixDetector(image.getBlackMatrix()).detect();
            decoderResult = decoder.decode(detectorResult.getBits());
            points = detectorResult.getPoints();
        }
        Result result = new Result(
                decoderResult.getText(),
                decoderResult.getRawBytes(),
                points,
                com.google.zxing.BarcodeFormat.DATA_MATRIX);
        // Byte segments and the error correction level are optional, so a null value leaves that
        // key out of the metadata.
        List byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getEcLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
        // The identifier is "]d" followed by the decoder's modifier, so a modifier of 1 gives
        // "]d1".
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]d" + decoderResult.getSymbologyModifier());
        return result;
    }
    
    @Override
    public void reset() {
        // do nothing
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image
     * which contains only an unrotated, unskewed, image of a code, with some white border
     * around it. This is a specialized method that works exceptionally fast in this special
     * case.
     */
    private static BitMatrix extractPureBits(BitMatrix image) throws com.google.zxing.NotFoundException {

        // Both corners are needed; a blank image yields null and ends the search here.
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] bottomRightBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || bottomRightBlack == null) {
            throw com.google.zxing.NotFoundException.getNotFoundInstance();
        }

        // The module size is taken only from the run of dark pixels at the top-left corner, so the
        // code must have no rotation or skew.
        int moduleSize = computeModuleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = bottomRightBlack[1];
        int left = leftTopBlack[0];
        int right = bottomRightBlack[0];

        // Integer division drops any partial module, so a span of 45 pixels with 4-pixel modules
        // gives 11 columns.
        int matrixWidth = (right - left + 1) / moduleSize;
        int matrixHeight = (bottom - top + 1) / moduleSize;
        // This guards the BitMatrix constructor against a zero size when the span is narrower than
        // one module.
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw com.google.zxing.NotFoundException.getNotFoundInstance();
        }

        // Push in the "border" by half the module width so that we start
        // sampling in the middle of the module. Just in case the image is a
        // little off, this will help recover.
        int nudge = moduleSize / 2;
        // A module size of 1 gives a nudge of 0, so sampling then starts at the module's edge.
        top += nudge;
        left += nudge;

        // Now just read off the bits
        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            // The sample row for y is top plus y times moduleSize, so top 10, module 4 and y 2
            // give row 18.
            int iOffset = top + y * moduleSize;
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(left + x * moduleSize, iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    private static int computeModuleSize(int[] leftTopBlack, BitMatrix image)
            throws com.google.zxing.NotFoundException {
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        // This walks right along the top row while pixels stay dark, measuring the first dark run.
        while (x < width && image.get(x, y)) {
            x++;
        }
        // A run that reaches the right edge has no light pixel after it, so no module width can be
        // measured.
        if (x == width) {
            throw com.google.zxing.NotFoundException.getNotFoundInstance();
        }

        int moduleSize = x - leftTopBlack[0];
        // This is reached when the start pixel itself is not set, which leaves a zero-width run
        // and would later divide by zero.
        if (moduleSize == 0) {
            throw com.google.zxing.NotFoundException.getNotFoundInstance();
        }
        return moduleSize;
    }

}
