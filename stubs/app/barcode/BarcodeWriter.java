// Stand-in for ZXing's Writer (not served here).
package app.barcode;

import java.util.Map;

import app.matrix.EncodedMatrix;

public interface BarcodeWriter {
    /**
     * Unlike ZXing's Writer.encode, this takes no width or height and declares no WriterException.
     */
    EncodedMatrix encodeBarcode(String contents, BarcodeFormat format, Map hints);
}
