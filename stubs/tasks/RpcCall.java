// Stand-in for GMS cloud messaging's Rpc call (under a name the served library lacks; nothing in the program reaches it).
package tasks;

import java.io.IOException;

public class RpcCall {
    public boolean fail(IOException exception) {
        return false;
    }
}
