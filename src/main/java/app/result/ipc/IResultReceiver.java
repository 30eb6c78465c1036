/*
 * Defines a one-method Binder interface that delivers an integer result code and an optional
 * Bundle across processes. A caller wraps an IBinder with asInterface, which returns the local
 * object registered under the descriptor when there is one and otherwise a Proxy. The Proxy packs
 * the code and bundle into a Parcel and sends transaction 1. The stub's onTransact unpacks the
 * same fields in the same order and calls onReceiveResult on the receiving side, so both sides
 * must share the descriptor string and the field layout.
 */
package app.result.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException;

    public static abstract class ResultReceiverStub extends Binder implements IResultReceiver {

        public ResultReceiverStub() {
            // Registering under the descriptor lets queryLocalInterface in asInterface find this
            // object within the same process, so calls skip parceling.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public static IResultReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (iin == null || !(iin instanceof IResultReceiver)) {
                return new Proxy(obj);
            }
            return (IResultReceiver) iin;
        }

        public static IResultReceiver getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 carries a result, the other handled code only answers with the descriptor
            // string, and every other code goes to Binder's default handling.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            // Reads the result code first, then a presence flag: nonzero means a Bundle follows
            // and zero means null. This mirrors the Proxy's write order, so changing either side
            // alone misreads the parcel.
            onReceiveResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IResultReceiver {
            public static IResultReceiver sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    _data.writeInt(resultCode);
                    if (resultData != null) {
                        _data.writeInt(1);
                        resultData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // No reply parcel is passed, so nothing comes back. If transact returns false
                    // and a default implementation is set, the result goes to that implementation
                    // instead.
                    if (!this.mRemote.transact(1, _data, null, 1) && ResultReceiverStub.getDefaultImpl() != null) {
                        ResultReceiverStub.getDefaultImpl().onReceiveResult(resultCode, resultData);
                    }
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
