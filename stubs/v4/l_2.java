// Stand-in for the Facebook SDK's CAPI response handler (not served here) under its merged name.
package v4;

import java.util.List;

public class l_2 {
    public l_2(List batch, int kind) {
    }

    public void invoke(String response, int responseCode) {
    }
}
