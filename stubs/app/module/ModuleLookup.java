// Stand-in for GMS DynamiteModule.VersionPolicy.IVersions (not served here).
package app.module;

import android.content.Context;

public interface ModuleLookup {
    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);

    int getLocalVersion(Context context, String moduleId);
}
