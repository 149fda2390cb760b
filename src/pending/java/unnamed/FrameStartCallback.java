/*
 * Choreographer frame callback whose mode is fixed by the constructor used. Kind 0 posts a
 * ProfileInstallTask for the stored Context on the main looper after a randomized delay. Kind 1
 * runs the wrapped Runnable on the frame.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameStartCallback implements Choreographer.FrameCallback {

    public final Object target;

    public final byte kind;

    public FrameStartCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        // The ProfileInstallerInitializer argument is not stored; only the Context is kept.
        this.kind = 0;
        this.target = context;
    }

    public FrameStartCallback(Runnable runnable) {
        this.kind = 1;
        this.target = runnable;
    }

    @Override
    public final void doFrame(long j) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                Context context = (Context) obj;
                Handler createAsync;
                // From API 28 an asynchronous main-looper Handler is used, so the post is not held
                // back by sync barriers; older releases use a plain Handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    Looper mainLooper = Looper.getMainLooper();

                    createAsync = Handler.createAsync(mainLooper);
                } else {
                    Looper mainLooper2 = Looper.getMainLooper();

                    createAsync = new Handler(mainLooper2);
                }
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay is 5000 to
                // 5999 ms; a draw of 437 gives 5437 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                createAsync.postDelayed(new ProfileInstallTask(context, (byte) 0), nextInt + 5000);
                return;
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
