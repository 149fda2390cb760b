/*
 * A LifecycleOwner that also exposes its tags as a MultiHolder.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface TagProvider extends LifecycleOwner {
    MultiHolder getTags();
}
