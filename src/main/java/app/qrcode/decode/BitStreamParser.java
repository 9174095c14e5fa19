/*
 * decode repeatedly calls decodeSegment from a start offset and appends each segment's text after
 * TextConverter.convert, stopping when a pass ends where it started. decodeSegment clears the
 * shared StringBuilder, seeds it with any value carried over from the previous segment, and lets
 * decodeSegments dispatch on the BitSource mode. The mode is never reset between segments, so each
 * segment resumes in the mode the previous one ended in. Each per-mode decoder reads characters
 * while its canDecode check passes, then looks for a latch pattern that moves the position and
 * switches the mode.
 */
package app.qrcode.decode;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * Decodes a bit stream into text, switching between alphanumeric, extended and numeric modes.
 */
final class BitStreamParser {

    private final BitSource bitSource;
    /**
     * Text of the segment in progress, cleared at the start of each decodeSegment.
     */
    private final StringBuilder result;
    private final BitArray matrix;

    BitStreamParser(BitArray matrix) {
        bitSource = new BitSource();
        result = new StringBuilder();
        this.matrix = matrix;
    }

    private DecodedChar decodeAlphanumeric(int position) {
        // Five-bit codes 5 to 14 become digits by adding 43: 5 becomes 48, which is '0', and 14
        // becomes 57, which is '9'. Code 15 becomes '$', and any other code is read again as six
        // bits.
        int fiveBitValue = readBits(position, 5);
        if (fiveBitValue == 15) {
            return new DecodedChar(position + 5, '$');
        } else if (fiveBitValue >= 5 && fiveBitValue < 15) {
            return new DecodedChar(position + 5, (char)(fiveBitValue + 43));
        }
        int sixBitValue = readBits(position, 6);
        // Six-bit codes 32 to 57 become 'A' to 'Z' by adding 33, for example 32 + 33 = 65.
        if (sixBitValue >= 32 && sixBitValue < 58) {
            return new DecodedChar(position + 6, (char)(sixBitValue + 33));
        }
        char c;
        // Once canDecodeAlphanumeric has passed, every code is handled before the default case.
        // Six-bit codes 16 to 31 have a first five bits of 8 to 15 and were consumed above, so the
        // exception is reached only without that check.
        switch (sixBitValue) {
            case 58:
                c = '*';
                break;
            case 59:
                c = ',';
                break;
            case 60:
                c = '-';
                break;
            case 61:
                c = '.';
                break;
            case 62:
                c = '/';
                break;
            default:
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + sixBitValue);
        }
        return new DecodedChar(position + 6, c);
    }

    private DecodedChar decodeExtendedChar(int position) throws FormatException {
        int fiveBitValue = readBits(position, 5);
        if (fiveBitValue == 15) {
            return new DecodedChar(position + 5, '$');
        } else if (fiveBitValue >= 5 && fiveBitValue < 15) {
            return new DecodedChar(position + 5, (char)(fiveBitValue + 43));
        }
        int sevenBitValue = readBits(position, 7);
        // Seven-bit codes 64 to 89 become 'A' to 'Z' by adding 1, so 64 becomes 65. Codes 90 to
        // 115 become 'a' to 'z' by adding 7, so 90 becomes 97.
        if (sevenBitValue >= 64 && sevenBitValue < 90) {
            return new DecodedChar(position + 7, (char)(sevenBitValue + 1));
        } else if (sevenBitValue >= 90 && sevenBitValue < 116) {
            return new DecodedChar(position + 7, (char)(sevenBitValue + 7));
        }
        // Eight-bit codes 232 to 252 map through the table below. canDecodeExtended admits only
        // this range at this width, so FormatException needs a call made without that check.
        int eightBitValue = readBits(position, 8);
        char c;
        switch (eightBitValue) {
            case 232:
                c = '!';
                break;
            case 233:
                c = '"';
                break;
            case 234:
                c = '%';
                break;
            case 235:
                c = '&';
                break;
            case 236:
                c = '\'';
                break;
            case 237:
                c = '(';
                break;
            case 238:
                c = ')';
                break;
            case 239:
                c = '*';
                break;
            case 240:
                c = '+';
                break;
            case 241:
                c = ',';
                break;
            case 242:
                c = '-';
                break;
            case 243:
                c = '.';
                break;
            case 244:
                c = '/';
                break;
            case 245:
                c = ':';
                break;
            case 246:
                c = ';';
                break;
            case 247:
                c = '<';
                break;
            case 248:
                c = '=';
                break;
            case 249:
                c = '>';
                break;
            case 250:
                c = '?';
                break;
            case 251:
                c = '_';
                break;
            case 252:
                c = ' ';
                break;
            default:
                throw FormatException.getFormatInstance();
        }
        return new DecodedChar(position + 8, c);
    }

    private NumericBlock decodeNumericBlock(int position) throws FormatException {
        // With at least seven bits left, a block holds two slots: subtract 8 and split by 11. Bits
        // 0001011 (11) give 3, so first 0 and second 3. Bits 1111111 (127) give 119, so first 10
        // and second 9.
        if (position + 7 <= matrix.getSize()) {
            int threeDigitsBits = readBits(position, 7) - 8;
            return new NumericBlock(position + 7, threeDigitsBits / 11, threeDigitsBits % 11);
        } else {
            // With fewer than seven bits, four bits are read and the position jumps to the array
            // end. Token 0 fills both slots with 10. Any other token t gives first t - 1 and
            // second 10, so 0101 gives first 4.
            int token = readBits(position, 4);
            if (token == 0) {
                return new NumericBlock(matrix.getSize(), 10, 10);
            } else {
                return new NumericBlock(matrix.getSize(), token - 1, 10);
            }
        }
    }

    /**
     * Reads most significant bit first: bits 1, 0, 1 give 4 + 1 = 5.
     */
    static int readMatrixBits(BitArray matrix, int position, int numBits) {
        int result = 0;
        for (int i = 0; i < numBits; i++) {
            if (matrix.get(position + i)) {
                result |= 1 << (numBits - i - 1);
            }
        }
        return result;
    }

    int readBits(int position, int numBits) {
        return readMatrixBits(matrix, position, numBits);
    }

    /**
     * True only when three bits remain and all three are zero.
     */
    private boolean isTerminator(int position) {
        if (position + 3 > matrix.getSize()) {
            return false;
        } else {
            for (int i = position; i < position + 3; i++) {
                if (matrix.get(i)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Matches 00100 but checks only the bits that exist, so a trailing 00 also matches because
     * index 2 is never reached. At least one bit must remain.
     */
    private boolean isNumericStart(int position) {
        if (position + 1 > matrix.getSize()) {
            return false;
        } else {
            for (int i = 0; i < 5; i++) {
                if (i + position >= matrix.getSize()) {
                    break;
                }
                if (i == 2) {
                    if (!matrix.get(position + 2)) {
                        return false;
                    }
                } else if (matrix.get(i + position)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when the up to four bits from position are all zero and at least one bit remains.
     */
    private boolean isPadding(int position) {
        if (position + 1 > matrix.getSize()) {
            return false;
        } else {
            for (int i = 0; i < 4; i++) {
                if (i + position >= matrix.getSize()) {
                    break;
                }
                if (matrix.get(i + position)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Admits five-bit codes 5 to 15 or six-bit codes 16 to 62, each only if that many bits remain.
     * These are the codes decodeAlphanumeric handles without throwing.
     */
    private boolean canDecodeAlphanumeric(int position) {
        if (position + 5 > matrix.getSize()) {
            return false;
        } else {
            int fiveDigitsBits = readBits(position, 5);
            if (fiveDigitsBits >= 5 && fiveDigitsBits < 16) {
                return true;
            }
        }
        if (position + 6 > matrix.getSize()) {
            return false;
        } else {
            int sixDigitsBits = readBits(position, 6);
            if (sixDigitsBits >= 16 && sixDigitsBits < 63) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors decodeExtendedChar's five-, seven- and eight-bit ranges, so decoding after a pass
     * cannot raise FormatException.
     */
    private boolean canDecodeExtended(int position) {
        if (position + 5 > matrix.getSize()) {
            return false;
        } else {
            int fiveDigitsBits = readBits(position, 5);
            if (fiveDigitsBits >= 5 && fiveDigitsBits < 16) {
                return true;
            }
        }
        if (position + 7 > matrix.getSize()) {
            return false;
        } else {
            int sevenDigitsBits = readBits(position, 7);
            if (sevenDigitsBits >= 64 && sevenDigitsBits < 116) {
                return true;
            }
        }
        if (position + 8 > matrix.getSize()) {
            return false;
        } else {
            int eightDigitsBits = readBits(position, 8);
            if (eightDigitsBits >= 232 && eightDigitsBits < 253) {
                return true;
            }
        }
        return false;
    }

    /**
     * With fewer than seven bits, any four remaining bits form a short block. Otherwise a block is
     * rejected only when its first four bits are zero, because its seven-bit value would then be
     * below 8 and its slots negative.
     */
    private boolean canDecodeNumeric(int position) {
        if (position + 7 > matrix.getSize()) {
            return position + 4 <= matrix.getSize();
        }
        for (int i = position; i < position + 3; i++) {
            if (matrix.get(i)) {
                return true;
            }
        }
        return matrix.get(position + 3);
    }

    /**
     * A terminal character ends the segment at once with the text so far, marked finished.
     * Otherwise the loop stops at the first position the check rejects.
     */
    private SegmentResult decodeAlphanumericSegment() {
        while (canDecodeAlphanumeric(bitSource.getPosition())) {
            DecodedChar firstChar = decodeAlphanumeric(bitSource.getPosition());
            bitSource.setPosition(firstChar.getNextPosition());
            if (firstChar.isTerminal()) {
                return new SegmentResult(new DecodedSegment(bitSource.getPosition(), result.toString()), true);
            }
            result.append(firstChar.getValue());
        }
        // Terminator consumes three bits and latches to numeric mode; numeric start consumes five
        // bits, or everything if fewer remain.
        if (isTerminator(bitSource.getPosition())) {
            bitSource.skipBits(3);
            bitSource.switchToNumeric();
        } else if (isNumericStart(bitSource.getPosition())) {
            if (bitSource.getPosition() + 5 < matrix.getSize()) {
                bitSource.skipBits(5);
            } else {
                bitSource.setPosition(matrix.getSize());
            }
            // After an alphanumeric run the pattern 00100 latches to extended mode.
            bitSource.switchToExtended();
        }
        return new SegmentResult();
    }

    /**
     * Follows the alphanumeric segment, except that the 00100 pattern latches back to alphanumeric
     * rather than to extended.
     */
    private SegmentResult decodeExtendedSegment() throws FormatException {
        while (canDecodeExtended(bitSource.getPosition())) {
            DecodedChar firstChar = decodeExtendedChar(bitSource.getPosition());
            bitSource.setPosition(firstChar.getNextPosition());
            if (firstChar.isTerminal()) {
                return new SegmentResult(new DecodedSegment(bitSource.getPosition(), result.toString()), true);
            }
            result.append(firstChar.getValue());
        }
        if (isTerminator(bitSource.getPosition())) {
            bitSource.skipBits(3);
            bitSource.switchToNumeric();
        } else if (isNumericStart(bitSource.getPosition())) {
            if (bitSource.getPosition() + 5 < matrix.getSize()) {
                bitSource.skipBits(5);
            } else {
                bitSource.setPosition(matrix.getSize());
            }
            bitSource.switchToAlphanumeric();
        }
        return new SegmentResult();
    }

    /**
     * A block that reports isDone ends the segment. Unless it isSingle, its second value becomes
     * the pending value that decode prefixes to the next segment. A single block ends the segment
     * after its first digit.
     */
    private SegmentResult decodeNumericSegment() throws FormatException {
        // Read two digits at a time
        while (canDecodeNumeric(bitSource.getPosition())) {
            NumericBlock block = decodeNumericBlock(bitSource.getPosition());
            bitSource.setPosition(block.getNextPosition());
            if (block.isDone()) {
                return new SegmentResult(block.isSingle() ?
                        new DecodedSegment(bitSource.getPosition(), result.toString()) :
                        new DecodedSegment(bitSource.getPosition(), result.toString(), block.getSecond()), true);
            }
            result.append(block.getFirst());
            if (block.isSingle()) {
                return new SegmentResult(new DecodedSegment(bitSource.getPosition(), result.toString()), true);
            } else {
                result.append(block.getSecond());
            }
        }
        // A zero run of up to four bits, or a shorter zero tail, latches to alphanumeric and skips
        // four bits.
        if (isPadding(bitSource.getPosition())) {
            bitSource.switchToAlphanumeric();
            bitSource.skipBits(4);
        }
        return new SegmentResult();
    }

    /**
     * Appends to the caller's builder and returns all of its content, so any text already in it
     * stays in front. The final segment, which made no progress, still has its converted text
     * appended.
     */
    String decode(StringBuilder stringBuilder, int start) throws FormatException, NotFoundException {
        String pendingSymbol = null;
        DecodedSegment decodedSegment = null;
        for (;;) {
            // decode one segment at a time
            decodedSegment = decodeSegment(start, pendingSymbol);
            String converted = TextConverter.convert(decodedSegment.getText());
            if (converted != null) {
                stringBuilder.append(converted);
            }
            
            pendingSymbol = decodedSegment.hasPendingValue() 
                    ? String.valueOf(decodedSegment.getPendingValue()) : null;
                    
            if (start == decodedSegment.getPosition()) {
                return stringBuilder.toString();
            }
            start = decodedSegment.getPosition();
        }
    }

    /**
     * Moves the position to start but keeps the current mode. The returned position is where
     * decoding stopped, which decode compares with start to detect that no progress was made.
     */
    DecodedSegment decodeSegment(int start, String pendingSymbol) throws FormatException {
        result.setLength(0);
        if (pendingSymbol != null) {
            result.append(pendingSymbol);
        }
        bitSource.setPosition(start);
        DecodedSegment decodedSegment = decodeSegments();
        if (decodedSegment != null && decodedSegment.hasPendingValue()) {
            return new DecodedSegment(
                bitSource.getPosition(), 
                result.toString(), 
                decodedSegment.getPendingValue());
        } else {
            return new DecodedSegment(bitSource.getPosition(), result.toString());
        }
    }

    /**
     * Loops until a decoder reports finished. Latches move the position, so the loop continues
     * after them. It breaks only when a pass neither advances nor finishes, and returns that
     * pass's segment, which decodeSegment allows to be null.
     */
    private DecodedSegment decodeSegments() throws FormatException {
        SegmentResult segmentResult;
        boolean isFinished;
        int initialPosition = bitSource.getPosition();
        do {
            if (bitSource.isAlphanumericMode()) {
                segmentResult = decodeAlphanumericSegment();
                isFinished = segmentResult.isFinished();
            } else if (bitSource.isExtendedMode()) {
                segmentResult = decodeExtendedSegment();
                isFinished = segmentResult.isFinished();
            } else {
                segmentResult = decodeNumericSegment();
                isFinished = segmentResult.isFinished();
            }

            if ((initialPosition == bitSource.getPosition()) && !isFinished) {
                break;
            }
            initialPosition = bitSource.getPosition();
        } while (!isFinished);    
        
        return segmentResult.getSegment();
    }
}
