package app.receiver;

/**
 * implements the service by forwarding calls to a remote binder
 */
public final class ReceiverServiceProxy
  implements ReceiverService {
  /**
   * binder to the recever service
   */
  public android.os.IBinder remote;

  /**
   * create a recever service proxy
   * @param binder to bind to it
   */
  public ReceiverServiceProxy(android.os.IBinder binder) {
    remote = binder;
  }

  /**
   * send the bundle to the receiver
   * @param bundle to send
   * @return the result as int
   * @throws android.os.RemoteException if remote fails
   */
  public final int sendBundle(android.os.Bundle bundle)
    throws android.os.RemoteException {
    android.os.Parcel _data = android.os.Parcel.obtain();
    android.os.Parcel _reply = android.os.Parcel.obtain();
    try
    {
      // The interface token must match the one the receiving binder checks, or the remote side
      // rejects the call.
      _data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
      // The 1 marks a non-null bundle that follows.
      _data.writeInt(1);
      bundle.writeToParcel(_data, 0);
      boolean _status = remote.transact(1, _data, _reply, 0);
      if (!_status)
      {
        int _stub = ReceiverServiceStub.TRANSACTION_sendBundle;
      }
      // Rethrows any exception the remote side wrote, before the int result is read.
      _reply.readException();
      return _reply.readInt();
    } finally
    {
      // Both parcels go back to the pool even when the transaction throws.
      _reply.recycle();
      _data.recycle();
    }
  }

  @Override
  public final android.os.IBinder asBinder()
  {
    return remote;
  }
}
