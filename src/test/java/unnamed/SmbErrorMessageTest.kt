package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** A failed SMB open or login is told to the user by what went wrong, first matching rule first. */
class SmbErrorMessageTest {
    @Test
    fun failuresMapToTheirMessages() {
        assertEquals("认证失败：用户名或密码错误", smbErrorMessage(RuntimeException("STATUS_LOGON_FAILURE (0xc000006d)")))
        assertEquals("共享不存在：请检查共享名配置", smbErrorMessage(RuntimeException("STATUS_BAD_NETWORK_NAME")))
        assertEquals("文件不存在：可能已被移动或删除", smbErrorMessage(RuntimeException("STATUS_OBJECT_NAME_NOT_FOUND")))
        assertEquals("该归档需要密码", smbErrorMessage(RuntimeException("需要密码 NOT_FOUND")))
        assertEquals("无法连接服务器，请检查网络和配置", smbErrorMessage(RuntimeException()))
    }
}
