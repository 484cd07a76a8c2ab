package app.receiver;

/**
 * stub of a receiver
 */
public abstract class ReceiverServiceStub
  extends android.os.Binder
  implements ReceiverService {
  /**
   * value read by the proxy when a transaction is not handled
   */
  public static final int TRANSACTION_sendBundle = 0;

  /**
   * local interface of the binder if present, otherwise a proxy to it
   * @param binder binder to wrap
   * @return the receiver service
   */
  public static ReceiverService asInterface(android.os.IBinder binder) {
    // A binder in this process returns its own object; any other binder gets a proxy that forwards
    // every call.
    android.os.IInterface iInterface =
      binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
    return iInterface != null && iInterface instanceof ReceiverService
      ? (ReceiverService) iInterface : new ReceiverServiceProxy(binder);
  }
}
