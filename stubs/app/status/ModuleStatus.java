// Stand-in for GMS DynamiteModule.VersionPolicy.SelectionResult (not served here).
package app.status;

public class ModuleStatus {
    public int remoteVersion;
    public int localVersion;
    public int result;

    public ModuleStatus(int kind) {
    }
}
