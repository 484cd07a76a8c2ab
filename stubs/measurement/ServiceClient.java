// Stand-in for GMS measurement's service client (not served here; nothing in the program reaches it).
package measurement;

public class ServiceClient {
    public void flush() {
    }
}
