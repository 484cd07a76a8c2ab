// Stand-in for a library update worker (library unclear) (not served here; nothing in the program reaches it).
package updates;

public class UpdateWorker {
    public UpdateManager manager;
}
