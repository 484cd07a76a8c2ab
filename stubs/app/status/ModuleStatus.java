// Stand-in for GMS DynamiteModule.VersionPolicy.SelectionResult (under a name the served library lacks).
package app.status;

public class ModuleStatus {
    public int remoteVersion;
    public int localVersion;
    public int result;

    public ModuleStatus(int kind) {
    }
}
