/*
 * Receives an InvalidationCallback over Binder and forwards the changed table names into a
 * coroutine. onTransact decodes the call, onInvalidation launches the work in the owner's scope,
 * and the binder returns itself as its own interface.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ArrayCallbackStub extends Binder implements InvalidationCallback {
    public final CoroutineOwner owner;

    public ArrayCallbackStub(CoroutineOwner coroutineOwner) {
        super();
        this.owner = coroutineOwner;
        // Registering the descriptor lets an in-process lookup of this interface return this
        // object directly.
        attachInterface(this, InvalidationCallback.DESCRIPTOR);
    }

    @Override
    public final void onInvalidation(String[] tables) {
        CoroutineOwner owner = this.owner;
        // The table names and the owner go into the launched task, so the work runs in the owner's
        // coroutine scope and not on the binder thread.
        CoroutineLauncher.launch((CoroutineScope) owner.scope, null, null,
                new ContinueReadingClickRunnable((byte) 29, null, tables, owner, false), 3);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String DESCRIPTOR = InvalidationCallback.DESCRIPTOR;
        // The interface token is checked for codes 1 to 16777215, and enforceInterface throws
        // SecurityException when the token does not match.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(DESCRIPTOR);
        }
        // INTERFACE_TRANSACTION
        if (i == 1598968902) {
            parcel2.writeString(DESCRIPTOR);
            return true;
        }
        // Code 1 is the only method: it reads a String array from the parcel and writes no reply.
        if (i == 1) {
            onInvalidation(parcel.createStringArray());
            return true;
        }
        // Any other code goes to the Binder default handling.
        return super.onTransact(i, parcel, parcel2, i2);
    }
}
