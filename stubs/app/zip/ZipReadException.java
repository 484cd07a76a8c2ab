// Stand-in for Play Core's asset-pack ZIP read exception (not served here).
package app.zip;

import java.io.IOException;

public class ZipReadException extends IOException {
    public ZipReadException(String message) {
        super(message);
    }
}
