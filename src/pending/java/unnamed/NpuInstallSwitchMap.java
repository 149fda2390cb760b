/*
 * Maps each NpuModelDownload.InstallResult ordinal to a case number: NEED_PERMISSION to 1,
 * LAUNCHED to 2, and any other constant to 0. Each store is guarded, so a constant missing at
 * runtime leaves its slot 0 instead of failing class initialization.
 */
package unnamed;

import com.dorvatix.sr.NpuModelDownload;

public abstract class NpuInstallSwitchMap {
    public static final int[] $SwitchMap$com$dorvatix$sr$NpuModelDownload$InstallResult;

    static {
        int[] iArr = new int[NpuModelDownload.InstallResult.values().length];
        try {
            iArr[NpuModelDownload.InstallResult.NEED_PERMISSION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NpuModelDownload.InstallResult.LAUNCHED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$dorvatix$sr$NpuModelDownload$InstallResult = iArr;
    }
}
