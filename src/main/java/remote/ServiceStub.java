package remote;

import android.os.IBinder;

/** The binder of a bound remote service. */
public final class ServiceStub {
    public final IBinder binder;

    public ServiceStub(IBinder binder) {
        this.binder = binder;
    }
}
