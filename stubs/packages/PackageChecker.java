// Stand-in for the Facebook SDK's FacebookSignatureValidator (not served here); no package verifies.
package packages;

import android.content.Context;

public final class PackageChecker {
    public static final PackageChecker INSTANCE = new PackageChecker();

    /**
     * Always false here; the Facebook SDK's validator returns true when the installed package's
     * signatures match its known ones.
     */
    public static boolean verifyPackage(Context context, String packageName) {
        return false;
    }
}
