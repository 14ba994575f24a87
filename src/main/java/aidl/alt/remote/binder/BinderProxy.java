/*
 * Client-side proxy that turns getName and isActive calls into synchronous Binder transactions on
 * a remote IBinder, with transaction codes 1 and 2 that must match BinderStub.onTransact. Each
 * call obtains a request and a reply Parcel, writes the interface token, transacts with flags 0,
 * then reads the exception marker before the result. Both Parcels are recycled in finally, even
 * when transact or readException throws. When transact returns false and a default implementation
 * is set, the call goes to that implementation instead.
 */
package aidl.alt.remote.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.tongdun.android.shell.i111il111i1iill1i1.ili1li11i;

class BinderProxy implements IService {
    /**
     * Fallback implementation returned by BinderStub.getDefaultImpl; when it is null, a false
     * transact falls through to reading the reply.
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
    public String getName() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("GgcMRyQcPDkKRg4ZNB08NQ8BAgx/EjE0FUYuGTQdHDUPAQIMGBc9Pg0BBwA0AQs1Cx4ICjQ=",
                    "yhaiQsXP", "MW$AWIVS"));
            // A false return means the remote side did not handle the code, for example when its
            // onTransact passed the code to Binder's own handling.
            if (!this.remote.transact(1, data, reply, 0)) {
                if (BinderStub.getDefaultImpl() != null) {
                    return BinderStub.getDefaultImpl().getName();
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
    public boolean isActive() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result;
        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("Ly1MeiUHMCI/bE4kNQYwLjorQjF+CT0vIGxuJDUGEC46K0IxGQwxJTgrRz01GgcuPjRINzU=",
                    "LB!TPhTK", "KqSbved*"));
            if (!this.remote.transact(2, data, reply, 0)) {
                if (BinderStub.getDefaultImpl() != null) {
                    return BinderStub.getDefaultImpl().isActive();
                }
            }
            reply.readException();
            // The stub writes booleans as the int 1 or 0, so any nonzero value reads as true.
            result = (0 != reply.readInt());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
