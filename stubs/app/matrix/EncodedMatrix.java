// Stand-in for ZXing's BitMatrix (not served here); type only.
package app.matrix;

public class EncodedMatrix {
}
