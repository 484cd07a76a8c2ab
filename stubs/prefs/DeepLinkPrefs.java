// Stand-in for the deep-link SDK's preferences (not served here): the key comes from the manifest's meta-data.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class DeepLinkPrefs {
    public static DeepLinkPrefs shared;

    public final SharedPreferences preferences;

    private DeepLinkPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static DeepLinkPrefs create(Context context) {
        return new DeepLinkPrefs(context.getSharedPreferences("deeplink_prefs", Context.MODE_PRIVATE));
    }

    /**
     * Reads only the live key from the manifest meta-data, and gives null when the package or
     * meta-data is missing; Branch can also read a test key when its test mode is on.
     */
    public static String readKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("io.branch.sdk.BranchKey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
