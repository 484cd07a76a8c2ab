package app.shape;

/**
 * holds one corner value for each of the four corners
 */
public final class CornerTreatments {
  /**
   * shared corner value created with zero
   */
  public static final f8.a_2 NO_CORNER = new f8.a_2(0.0f);
  /**
   * Each corner is its own field; the constructor takes them as top left, top right, bottom left,
   * bottom right.
   */
  public f8.c_2 bottomLeft, bottomRight, topLeft, topRight;

  /**
   * creating new CornerTreatments to set them
   * @param topLeft value of the top left corner
   * @param topRight value of the top right corner
   * @param bottomLeft value of the bottom left corner
   * @param bottomRight value of the bottom right corner
   */
  public CornerTreatments(f8.c_2 topLeft, f8.c_2 topRight, f8.c_2 bottomLeft, f8.c_2 bottomRight) {
    this.topLeft = topLeft;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.topRight = topRight;
  }
}
