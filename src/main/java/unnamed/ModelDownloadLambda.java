/*
 * Acts as a three-argument Compose content lambda that builds the label of a model download button
 * from observable state. Each constructor fixes a kind and puts its captured objects into the
 * shared fields first, second, third and state, and invoke reads those fields according to kind.
 * For kind 2, invoke checks the composer's change flags and then picks one of three labels: one
 * while a download is running, one when a package is already downloaded, and one when neither is
 * true. The label goes to ActionButton.Text.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function3;

public final class ModelDownloadLambda implements Function3 {
    public final byte kind;
    public final Object first;
    public final MutableState state;
    public final Object second;
    public final Object third;

    /**
     * For this kind 2 constructor, state flags a running download, second holds the progress
     * number, third flags a finished download and first holds the model version.
     */
    public ModelDownloadLambda(MutableState state, MutableState second, MutableState third, MutableState first) {
        this.kind = (byte) 2;
        this.state = state;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        MutableState state = this.state;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (kind) {
            case 2: {
                MutableState progress = (MutableState) second;
                MutableState downloaded = (MutableState) third;
                MutableState modelVersion = (MutableState) first;
                int changed = (Integer) obj3;
                // With changed = 16 the masked value is 16, so parametersChanged is false and
                // force is 0, and the composer may skip. With changed = 17 the masked value is 17
                // and force is 1, so the body runs.
                boolean parametersChanged = (changed & 0x11) != 16;
                int force = changed & 1;
                Composer composer = (Composer) obj2;
                if (composer.shouldExecute(parametersChanged, force)) {
                    int number;
                    String prefix;
                    String suffix;
                    // The running-download check comes before the downloaded check. For example,
                    // state true with progress 42 gives the downloading prefix, 42 and the percent
                    // suffix, even if a package is already downloaded.
                    if ((Boolean) state.getValue()) {
                        number = ((Number) progress.getValue()).intValue();
                        prefix = "下载中 ";
                        suffix = "%";
                    } else if ((Boolean) downloaded.getValue()) {
                        number = ((Number) modelVersion.getValue()).intValue();
                        prefix = "安装已下载的模型包（v";
                        suffix = "）";
                    } else {
                        number = ((Number) modelVersion.getValue()).intValue();
                        prefix = "下载 NPU 模型包（v";
                        suffix = "，约 11MB · 自动换加速线路）";
                    }
                    ActionButton.Text(prefix + number + suffix, null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 3072, 0, 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public ModelDownloadLambda(Context context, MutableState state, MutableState second, MutableState third) {
        this.kind = (byte) 0;
        this.first = context;
        this.state = state;
        this.second = second;
        this.third = third;
    }

    public ModelDownloadLambda(List events, Callback callback, String label, MutableState state) {
        this.kind = (byte) 1;
        this.first = events;
        this.second = callback;
        this.third = label;
        this.state = state;
    }

    public ModelDownloadLambda(List values, Context context, MutableState state, MutableState second) {
        this.kind = (byte) 3;
        this.third = values;
        this.first = context;
        this.state = state;
        this.second = second;
    }
}
