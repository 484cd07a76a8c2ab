// Stand-in for GMS measurement's service client (under a name the served library lacks; nothing in the program reaches it).
package measurement;

public class ServiceClient {
    public void flush() {
    }
}
