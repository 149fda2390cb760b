package unnamed;

import android.app.Application;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.sydedex.elroro.Settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The thumbnail column slider stores its value, on release, in the landscape or portrait setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeferredAction2Test {

    @Test
    public void sliderReleaseStoresColumnsForTheOrientation() {
        MutableState<Object> columns = SnapshotStateKt.mutableStateOf(4, SnapshotStateKt.structuralEqualityPolicy());

        new DeferredAction2((byte) 1, columns, true).invoke();
        columns.setValue(2);
        new DeferredAction2((byte) 1, columns, false).invoke();

        // Settings keeps the context it first met, so it is read back through Settings itself.
        assertEquals((Object) 4, Settings.INSTANCE.getThumbColumnsLandscape().getValue());
        assertEquals((Object) 2, Settings.INSTANCE.getThumbColumnsPortrait().getValue());
        // The process keeps Settings: the default columns come back for the library tests after this one.
        Settings.INSTANCE.getThumbColumnsLandscape().setValue(5);
        Settings.INSTANCE.getThumbColumnsPortrait().setValue(3);
    }
}
