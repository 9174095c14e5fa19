package app.digitalsignature;

/**
 * A row of the digital-signature list: a signed field or an unsigned one.
 */
public interface SignatureItem {
}
