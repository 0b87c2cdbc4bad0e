/*
 * Implements a Binder interface with a single call, setDisplayEnabled. Stub.asInterface turns an
 * IBinder into a usable object. If the binder belongs to this process, its local object is
 * returned and used directly. Otherwise it is wrapped in a Proxy. The Proxy packs the interface
 * token and the boolean into a Parcel and sends it as transaction 1. When that transaction is not
 * handled, it hands the call to whatever getDefaultImpl returns.
 */
package com.google.android.clockwork.ambient.offload;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IDisplayOffloadExtService
  extends IInterface
{
  public abstract void setDisplayEnabled(boolean enabled)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IDisplayOffloadExtService
  {
    public static IDisplayOffloadExtService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // A non-null result means the binder lives in this process, so calls skip parceling; the
      // descriptor must match the token written in setDisplayEnabled.
      IInterface localInterface = binder.queryLocalInterface("com.google.android.clockwork.ambient.offload.IDisplayOffloadExtService");
      if ((localInterface != null) && ((localInterface instanceof IDisplayOffloadExtService))) {
        return (IDisplayOffloadExtService)localInterface;
      }
      // A remote binder is wrapped so each call becomes a Binder transaction.
      return new Proxy(binder);
    }
    
    public static IDisplayOffloadExtService getDefaultImpl()
    {
      return Proxy.sDefaultImpl;
    }
    
    private static class Proxy
      implements IDisplayOffloadExtService
    {
      public static IDisplayOffloadExtService sDefaultImpl;
      private IBinder mRemote;
      
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public void setDisplayEnabled(boolean enabled)
        throws RemoteException
      {
        // Both parcels come from the Parcel pool and are recycled in the finally block, even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.clockwork.ambient.offload.IDisplayOffloadExtService");
          // The boolean travels as an int: true is 1, false is 0.
          data.writeInt(enabled ? 1 : 0);
          // Fall back to the default implementation when the transaction is not handled
          if ((!this.mRemote.transact(1, data, reply, 0)) && (IDisplayOffloadExtService.Stub.getDefaultImpl() != null))
          {
            IDisplayOffloadExtService.Stub.getDefaultImpl().setDisplayEnabled(enabled);
            return;
          }
          // Flags 0 make the call wait for the reply; readException rethrows any exception the
          // remote side wrote, so remote failures surface in the caller.
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
