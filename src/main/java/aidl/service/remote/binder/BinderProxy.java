/*
 * Client-side proxy for the five IService queries, each sent as one synchronous Binder transaction
 * on the wrapped IBinder. Codes are fixed per method, not by their order here: isEnabled 1,
 * getDeviceInfo 2, getSessionId 3, getOaid 4, getUuid 5, and they must match BinderStub.onTransact
 * in the same package. Every method writes the interface token, transacts with flags 0, and reads
 * the exception marker before the result, so a remote exception is rethrown on this side instead
 * of a value being read. The request and reply Parcels are recycled in finally on every path,
 * including the default-implementation return. If transact returns false and sDefault is set, that
 * object answers the call.
 */
package aidl.service.remote.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.tongdun.android.shell.i111il111i1iill1i1.ili1li11i;

class BinderProxy implements IService {
    /**
     * Shared across every proxy in this package; read through BinderStub.getDefaultImpl when a
     * transaction is not handled remotely.
     */
    public static IService sDefault;
    private IBinder remote;

    BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public boolean isEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result;
        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("",
                    "", ""));
            // If transact returns false and no default is set, execution continues to
            // readException on a reply the remote side did not fill.
            if (!this.remote.transact(1, data, reply, 0)) {
                if (BinderStub.getDefaultImpl() != null) {
                    return BinderStub.getDefaultImpl().isEnabled();
                }
            }
            reply.readException();
            // Reads the int 1 or 0 written by the stub; any nonzero value is true.
            result = (0 != reply.readInt());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("",
                    "", ""));
            // Code 4 is the OAID query; the stub dispatches 4 to getOaid.
            if (!this.remote.transact(4, data, reply, 0)) {
                if (BinderStub.getDefaultImpl() != null) {
                    return BinderStub.getDefaultImpl().getOaid();
                }
            }
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public String getUuid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("",
                    "", ""));
            // Code 5 is the highest code the stub handles.
            if (!this.remote.transact(5, data, reply, 0)) {
                if (BinderStub.getDefaultImpl() != null) {
                    return BinderStub.getDefaultImpl().getUuid();
                }
            }
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public String getDeviceInfo() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("",
                    "", ""));
            // Code 2 maps to getDeviceInfo on the stub side, although this method comes later in
            // the file.
            if (!this.remote.transact(2, data, reply, 0)) {
                if (BinderStub.getDefaultImpl() != null) {
                    return BinderStub.getDefaultImpl().getDeviceInfo();
                }
            }
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public String getSessionId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("",
                    "", ""));
            // Code 3 maps to getSessionId on the stub side.
            if (!this.remote.transact(3, data, reply, 0)) {
                if (BinderStub.getDefaultImpl() != null) {
                    return BinderStub.getDefaultImpl().getSessionId();
                }
            }
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
