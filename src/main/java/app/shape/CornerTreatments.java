package app.shape;

/**
 * holds one corner value for each of the four corners
 */
public final class CornerTreatments {
  /**
   * shared corner value created with zero
   */
  public static final com.google.android.material.shape.AbsoluteCornerSize NO_CORNER = new com.google.android.material.shape.AbsoluteCornerSize(0.0f);
  /**
   * Each corner is its own field; the constructor takes them as top left, top right, bottom left,
   * bottom right.
   */
  public com.google.android.material.shape.CornerSize bottomLeft, bottomRight, topLeft, topRight;

  /**
   * creating new CornerTreatments to set them
   * @param topLeft value of the top left corner
   * @param topRight value of the top right corner
   * @param bottomLeft value of the bottom left corner
   * @param bottomRight value of the bottom right corner
   */
  public CornerTreatments(com.google.android.material.shape.CornerSize topLeft, com.google.android.material.shape.CornerSize topRight, com.google.android.material.shape.CornerSize bottomLeft, com.google.android.material.shape.CornerSize bottomRight) {
    this.topLeft = topLeft;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.topRight = topRight;
  }
}
