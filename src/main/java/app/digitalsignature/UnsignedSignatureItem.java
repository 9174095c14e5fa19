/*
 * Row model for a signature field shown as unsigned, holding only its id.
 */
package app.digitalsignature;

public class UnsignedSignatureItem implements SignatureItem {
    final String fieldId;

    public UnsignedSignatureItem(String fieldId) {
        this.fieldId = fieldId;
    }
}
