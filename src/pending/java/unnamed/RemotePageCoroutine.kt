/*
 * Loads one remote page bitmap on the IO dispatcher. A non-null bitmap is wrapped in a
 * PageGridItem and handed to PageChooser.fitInside with bitmapState; a null one sets the error
 * message instead. The loading flag is cleared in every outcome, including when an exception
 * propagates.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.dorvatix.native_.RemotePageSupply
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemotePageCoroutine(val supply: RemotePageSupply, val pageIndex: Int, val quality: Int, val bitmapState: MutableState<Any?>, val errorMessage: MutableState<String?>, val loadingState: MutableState<Boolean>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                supply.loadBitmap(pageIndex)
            }
            if (bitmap != null) {
                PageChooser.fitInside(bitmapState, PageGridItem(bitmap))
            } else {
                errorMessage.value = "页面读取失败"
            }
        } finally { loadingState.value = false }
    }
}
