package app.combo;

import app.api2.ApiClient;
import app.cart.AppSessionStore;
import callbacks.ResponseListener;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Sends a stored pending transaction id, if there is one.
 */
public final class PendingUploadJob extends fm.i_2 implements Function2 {
    @Override
    public final Continuation create(Object paramObject, Continuation paramContinuation) {
        // The first argument is ignored. The int is passed on as the arity.
        return new PendingUploadJob(2, paramContinuation);
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        PendingUploadJob job = (PendingUploadJob) create(paramObject1, (Continuation) paramObject2);
        zl.c0_2 unit = zl.c0_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        t4.j_2.s0(paramObject);
        String pendingId = AppSessionStore.getInstance().getMukafaaTransactionId();
        // A null or empty id does nothing.
        if (pendingId != null && pendingId.length() > 0) {
            // The id is cleared before the request is sent, so a later run cannot send it again.
            AppSessionStore.getInstance().clearMukafaaTransaction();
            ApiClient.getAddressClient().fetchAlrajhi(pendingId, new ResponseListener(0));
        }
        return zl.c0_2.a;
    }

    public PendingUploadJob(int paramInt, Continuation paramContinuation) {
        super(paramInt, paramContinuation);
    }
}
