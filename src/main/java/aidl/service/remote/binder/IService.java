/*
 * Binder interface with five remote getters, an enabled flag and four strings (device info,
 * session id, oaid, uuid), each of which may throw RemoteException.
 */
package aidl.service.remote.binder;

import android.os.IInterface;
import android.os.RemoteException;

public interface IService extends IInterface {
    boolean isEnabled() throws RemoteException;

    String getDeviceInfo() throws RemoteException;

    String getSessionId() throws RemoteException;

    String getOaid() throws RemoteException;

    String getUuid() throws RemoteException;
}
