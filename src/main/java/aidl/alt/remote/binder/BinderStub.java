/*
 * Server-side base for IService: a Binder whose onTransact decodes incoming codes and calls the
 * getName (code 1) and isActive (code 2) that a concrete subclass supplies. It writes replies in
 * the layout BinderProxy reads, an exception marker and then the value. asInterface gives a caller
 * the local object when the binder lives in the same process and otherwise wraps the binder in a
 * BinderProxy.
 */
package aidl.alt.remote.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.tongdun.android.shell.i111il111i1iill1i1.ili1li11i;

public abstract class BinderStub extends Binder implements IService {
    private static final String DESCRIPTOR = ili1li11i
            .i111il111i1iill1i1("",
                    "", "");

    /**
     * Returns null for a null binder; a proxy is built only when no local interface is registered
     * under the descriptor or the one found is not an IService.
     */
    public static IService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(ili1li11i.i111il111i1iill1i1("",
                "", ""));
        if (iin != null && iin instanceof IService) {
            return (IService) iin;
        }
        return new BinderProxy(obj);
    }

    public static IService getDefaultImpl() {
        return BinderProxy.sDefault;
    }


    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ili1li11i.i111il111i1iill1i1("",
                "", "");
        switch (code) {
            // Answers the framework's descriptor query without requiring an interface token in the
            // request.
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case 1: {
                // enforceInterface rejects a request whose token does not match the descriptor
                // before getName runs.
                data.enforceInterface(descriptor);
                String result = this.getName();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 2: {
                data.enforceInterface(descriptor);
                boolean result = this.isActive();
                reply.writeNoException();
                // The boolean goes out as the int 1 or 0, matching the proxy's nonzero check.
                reply.writeInt(((result) ? (1) : (0)));
                return true;
            }
            default: {
                // Codes other than 1 and 2 go to Binder's default handling, which returns false
                // for codes it does not recognise.
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
