// Stand-in for the Google measurement client under its obfuscated name (not served here).
package d7;

public class g1_2 {
    /** queues a task; nothing is sent from here */
    public void b(Runnable task) {
    }
}
