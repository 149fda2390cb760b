/*
 * Checks the ambience player's static state: findSoundPath gives an asset path only for a
 * recognised key, and playing an empty key increments the shared generation counter, clears
 * currentSound and leaves no player.
 */
package unnamed;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Ambience sounds are found by key only; stopping makes any load still running out of date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmbiencePlayerTest {

    @Test
    public void onlyKnownKeysHaveAnAsset() {
        assertEquals("sounds/ambience/rain.wav", AmbiencePlayer.findSoundPath("rain"));
        assertNull(AmbiencePlayer.findSoundPath("下雨"));
        assertNull(AmbiencePlayer.findSoundPath("thunder"));
    }

    @Test
    public void emptySoundStopsAndOutdatesPendingLoads() {
        // Reading generation first lets the test require an increase of exactly one, whatever
        // earlier tests left in this static field.
        int before = AmbiencePlayer.generation;
        AmbiencePlayer.play(RuntimeEnvironment.getApplication(), "");
        assertEquals(before + 1, AmbiencePlayer.generation);
        assertEquals("", AmbiencePlayer.currentSound);
        assertNull(AmbiencePlayer.player);
    }
}
