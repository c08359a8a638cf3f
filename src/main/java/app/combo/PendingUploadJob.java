/*
 * Coroutine block with no captured state that sends a stored pending transaction id, if there is
 * one. The id is read into a local before the store is cleared, so the request still receives it.
 * Because the store is cleared, a second run finds nothing and sends nothing. invoke runs the body
 * at once.
 */
package app.combo;

import coroutines.SuspendBlock;
import app.api2.ApiClient;
import app.cart.AppSessionStore;
import callbacks.ResponseListener;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PendingUploadJob extends SuspendBlock implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object paramObject, Continuation paramContinuation) {
        // Each copy is built with arity 2 to match Function2.
        return new PendingUploadJob(2, paramContinuation);
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        PendingUploadJob job = (PendingUploadJob) create(paramObject1, (Continuation) paramObject2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        kotlin.ResultKt.throwOnFailure(paramObject);
        String pendingId = AppSessionStore.getInstance().getMukafaaTransactionId();
        // A null or empty id means there is nothing to send, and the store is left untouched.
        if (pendingId != null && pendingId.length() > 0) {
            AppSessionStore.getInstance().clearMukafaaTransaction();
            ApiClient.getAddressClient().fetchAlrajhi(pendingId, new ResponseListener(0));
        }
        return kotlin.Unit.INSTANCE;
    }

    public PendingUploadJob(int paramInt, Continuation paramContinuation) {
        super(paramInt, paramContinuation);
    }
}
