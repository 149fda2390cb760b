package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The paper overlay tints a copy of a page and records it; the page itself is left alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverlayRendererTest {

    @After
    public void reset() {
        OverlayRenderer.enabled = false;
        OverlayRenderer.cachedBitmap = null;
        OverlayRenderer.cachedIndex = -1;
    }

    @Test
    public void tintDrawsOnACopyAndRecordsIt() {
        Bitmap page = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        // disabled: the page comes back as it is
        assertSame(page, OverlayRenderer.tintBitmap(page));

        OverlayRenderer.appContext = RuntimeEnvironment.getApplication();
        OverlayRenderer.textureIndex = 2;
        OverlayRenderer.enabled = true;
        Bitmap tinted = OverlayRenderer.tintBitmap(page);
        assertNotSame(page, tinted);
        assertTrue(OverlayRenderer.enhancedBitmaps.contains(tinted));
        assertEquals(Color.WHITE, page.getPixel(3, 3));
        // the texture of the requested index is cached for the next page
        assertEquals(2, OverlayRenderer.cachedIndex);
    }

    @Test
    public void paperTintBlendsTowardTheTextureColour() {
        // strength 0 keeps the colour; 100 gives the texture's own tint on white
        assertEquals(Color.rgb(200, 100, 50), PaperTextures.tint(Color.rgb(200, 100, 50), 2, 0));
        assertEquals(Color.rgb(246, 185, 117), PaperTextures.tint(Color.WHITE, 2, 100));
        // an out-of-range texture index uses the last one
        assertEquals(PaperTextures.tint(Color.GRAY, 12, 60), PaperTextures.tint(Color.GRAY, 99, 60));
    }
}
