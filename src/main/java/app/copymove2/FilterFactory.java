/*
 * Contract for producing a CopyMoveUndoSaver from a boolean flag and a string.
 */
package app.copymove2;

public interface FilterFactory {
    CopyMoveUndoSaver createFilter(boolean flag, String value);
}
