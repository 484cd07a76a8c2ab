// Stand-in for ZXing's EncodeHintType (not served here).
package app.barcode;

/**
 * Only three hints; ZXing's EncodeHintType also has MARGIN, QR_VERSION and others.
 */
public enum EncodeHint {
    CHARACTER_SET,
    ERROR_CORRECTION,
    AZTEC_LAYERS
}
