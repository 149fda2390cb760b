/*
 * Invokes DelayedStateCoroutine directly in the runBlocking scope with a wait of 2. The assertion
 * right after the call relies on invoke finishing that wait before it returns. The flag is cleared
 * only when the shown state holds true.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reader overlay's hide timer clears the flag after its wait only while the overlay is shown. */
@RunWith(RobolectricTestRunner::class)
class DelayedStateCoroutineTest {
    @Test
    fun clearsTheFlagAfterTheWaitWhileShown() = runBlocking {
        val shown = mutableStateOf<Any?>(true)
        val flag = mutableStateOf<Any?>(true)

        DelayedStateCoroutine(shown, flag, null, 2).invoke(this)

        assertEquals(false, flag.value)
    }

    @Test
    fun leavesTheFlagWhenTheOverlayIsHidden() = runBlocking {
        val shown = mutableStateOf<Any?>(false)
        val flag = mutableStateOf<Any?>(true)

        DelayedStateCoroutine(shown, flag, null, 2).invoke(this)

        assertEquals(true, flag.value)
    }
}
