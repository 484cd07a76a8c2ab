// Stand-in for GMS DynamiteModule.VersionPolicy.IVersions (under a name the served library lacks).
package app.module;

import android.content.Context;

public interface ModuleLookup {
    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);

    int getLocalVersion(Context context, String moduleId);
}
