/*
 * Binder interface exposing a remote name query and an active-flag check.
 */
package aidl.alt.remote.binder;

import android.os.IInterface;
import android.os.RemoteException;

public interface IService extends IInterface {
    String getName() throws RemoteException;

    boolean isActive() throws RemoteException;
}
