/*
 * Connects a CoroutineOwner to a bound invalidation service. On connect, it stores the service
 * interface on the owner, registers the owner's callback under the owner's name and keeps the
 * returned client id. On disconnect, it clears the stored service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class InvalidationServiceConnection implements ServiceConnection {
final public CoroutineOwner holder;

public InvalidationServiceConnection(CoroutineOwner holder) {
        this.holder = holder;
        }

@Override
public final void onServiceConnected(ComponentName name, IBinder service) {
        // These getClass calls act as null checks and throw NullPointerException on a null
        // argument.
        name.getClass();
        service.getClass();
        int stubCode = InvalidationServiceStub.code;
        IInterface local = service.queryLocalInterface(InvalidationService.DESCRIPTOR);
        Object async;
        // A same-process binder returns its local implementation directly; any other binder is
        // wrapped in a proxy that holds it as remote.
        if (local != null && local instanceof InvalidationService) {
        async = (InvalidationService)local;
        } else {
        InvalidationServiceProxy proxy = new InvalidationServiceProxy();
        proxy.remote = service;
        async = proxy;
        }

        CoroutineOwner owner = this.holder;
        owner.service = (InvalidationService)async;

        try {
        owner.clientId = ((InvalidationService)async).registerCallback((ArrayCallbackStub)owner.callback, (String)owner.name);
        } catch (RemoteException e) {
        Log.w("ROOM", "Cannot register multi-instance invalidation callback", (Throwable)e);
        }

        }

@Override
public final void onServiceDisconnected(ComponentName name) {
        name.getClass();
        this.holder.service = null;
        }
}
