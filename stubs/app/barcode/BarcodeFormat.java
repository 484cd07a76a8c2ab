// Stand-in for ZXing's BarcodeFormat (not served here).
package app.barcode;

/**
 * Only two formats; ZXing's BarcodeFormat also has CODE_128, PDF_417 and more.
 */
public enum BarcodeFormat {
    AZTEC,
    QR_CODE
}
