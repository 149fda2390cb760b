/*
 * Holds one untyped delegate and reads it as a different type in each method. d treats it as a
 * Context and builds an mp1 from a configuration's name and codec. publishState treats it as a
 * ComposeInvoker and merges it into DispatchHub.h. Each instance therefore only works with the
 * method that matches what it was given; otherwise the cast fails.
 */
package unnamed;

import android.content.Context;

public final class ChannelGuard implements nr5 {

    public final Object delegate;

    public ChannelGuard(final Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public or5 d(final RequestExchange configuration) {
        final Context context = (Context) this.delegate;
        final String name = (String) configuration.context;

        // A null or empty name is rejected before any mp1 is built.
        if (name == null || name.length() == 0) {
            TransferCurve.throwIllegalArgumentMessage(
                "Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }

        return new mp1(context, name, (FileDeleter) configuration.codec, true, true);
    }

    public void publishState() {
        final ComposeInvoker code = (ComposeInvoker) this.delegate;

        // DispatchHub.h is read and replaced as one step under the DispatchHub.c lock.
        synchronized (DispatchHub.c) {
            DispatchHub.h = n90.J0(DispatchHub.h, code);
        }
    }
}
