/*
 * Reads a package's signatures through getPackageInfo with flag 64, which is
 * PackageManager.GET_SIGNATURES. An unknown package name raises NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureReader extends TaggedDispatcher {
    public PackageSignatureReader(byte category) {
        super(category);
    }

    @Override
    public final Signature[] readSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
