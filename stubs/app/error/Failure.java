// Stand-in for the library exception that ParseFailure extends (library unclear, not served here).
package app.error;

public class Failure extends RuntimeException {
    public Failure(String message) {
        super(message);
    }
}
