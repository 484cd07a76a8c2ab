package app.error;

/**
 * Carries only a detail message and adds no fields of its own.
 */
public final class ParseFailure extends Failure {
  public static final long serialVersionUID = 1L;

  /**
   * create the failure with a message
   * @param message detail message of the failure
   */
  public ParseFailure(String message) {
    super(message);
  }
}
