/*
 * Binder interface that receives invalidation calls carrying an array of names; its descriptor is
 * built by turning each '$' into '.'.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] names) throws RemoteException;
}
