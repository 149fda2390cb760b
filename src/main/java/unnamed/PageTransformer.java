/*
 * Declares one callback that receives a page view and its float position.
 */
package unnamed;

import android.view.View;

public interface PageTransformer {
    void transformPage(View page, float position);
}
