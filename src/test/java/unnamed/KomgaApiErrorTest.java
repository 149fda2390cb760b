package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Komga status codes become errors the screens can show; credential failures are told apart. */
public class KomgaApiErrorTest {

    @Test
    public void statusCodesMapToMessages() {
        assertTrue(BookPageApi.Companion.toApiError(401) instanceof WrappedCauseException);
        assertTrue(BookPageApi.Companion.toApiError(403) instanceof WrappedCauseException);
        assertEquals("资源不存在", BookPageApi.Companion.toApiError(404).getMessage());
        assertEquals("服务端不支持PDF转图(415)", BookPageApi.Companion.toApiError(415).getMessage());
        assertEquals("服务器错误 503", BookPageApi.Companion.toApiError(503).getMessage());
        assertEquals("请求失败 400", BookPageApi.Companion.toApiError(400).getMessage());
    }
}
