package unnamed

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Installing the NPU model package from the file already downloaded: the installer, or first the leave to use it. */
@RunWith(RobolectricTestRunner::class)
class ModelInstallTaskTest {

    @Test
    fun theDownloadedPackageGoesToTheInstallerOnceInstallingIsAllowed() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The package for architecture 3, as a download leaves it.
        ApkFiles.cachedApkFile(app, "npu-model-v3.apk").writeBytes(ByteArray(64) { it.toByte() })
        val downloaded = mutableStateOf(true)
        val arch = mutableStateOf(3)
        val installs = mutableStateOf(0)
        val loading = mutableStateOf(false)
        val progress = mutableStateOf(0f)

        // Without the leave to install unknown apps, its settings page opens and nothing is installed.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        modelInstallTask(app, downloaded, arch, installs, loading, progress)
        assertEquals("请在打开的设置里允许「安装未知应用」，再回来点一次安装", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
        assertEquals(0, installs.value)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        modelInstallTask(app, downloaded, arch, installs, loading, progress)
        assertEquals("请在安装界面确认安装模型包", ShadowToast.getTextOfLatestToast())
        val installer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertEquals("content://com.dorvatix.fileprovider/apk/npu-model-v3.apk", installer.data.toString())
        assertEquals(1, installs.value)
        assertFalse(loading.value)
    }
}
