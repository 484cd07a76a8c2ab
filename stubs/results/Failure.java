// Stand-in for Kotlin's Result.Failure (internal in the stdlib).
package results;

public class Failure {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }
}
