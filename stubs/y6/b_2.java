// Stand-in for Google Play services' DynamiteModule.VersionPolicy.IVersions under its obfuscated name.
package y6;

import android.content.Context;

public interface b_2 {
    /** getLocalVersion */
    int h(Context context, String moduleId);

    /** getRemoteVersion */
    int m(Context context, String moduleId, boolean forceStaging);
}
