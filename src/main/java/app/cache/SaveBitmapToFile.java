/*
 * Coroutine body that writes one bitmap into the PdfCache directory as a JPEG at quality 75, in a
 * file named after pageIndex. create copies the cache, index and bitmap into a fresh instance
 * bound to the given continuation. invoke calls create and then runs invokeSuspend with
 * UnitResult.INSTANCE. invokeSuspend passes its input to GsonHolder.throwOnFailure, writes the
 * file, closes the stream and returns UnitResult.INSTANCE without suspending.
 */
package app.cache;

import android.graphics.Bitmap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import json.GsonHolder;

import formatting.PriceFormatter;

import results.UnitResult;

public final class SaveBitmapToFile extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super UnitResult>, Object> {

    public final PdfCache cache;

    public final int pageIndex;

    public final Bitmap bitmap;

    public SaveBitmapToFile(PdfCache pdfCache, int n, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.cache = pdfCache;
        this.pageIndex = n;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        int n = pageIndex;
        final Bitmap pageBitmap = bitmap;

        return new SaveBitmapToFile(cache, n, pageBitmap, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super UnitResult> cont) {
        return ((SaveBitmapToFile) create(scope, cont)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
            GsonHolder.throwOnFailure(obj);
            // Each page index maps to one file, so saving the same index again overwrites the
            // earlier image.
            File cacheFile = new File(cache.cacheDir, String.valueOf(pageIndex));
            FileOutputStream stream = new FileOutputStream(cacheFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            } catch (Throwable error) {
                // If compress throws, the stream is closed with that error passed as the cause,
                // and the original error keeps propagating.
                try {
                    throw error;
                } finally {
                    PriceFormatter.closeFinally(stream, error);
                }
            }

            Object unit = UnitResult.INSTANCE;
            // On the normal path the stream is closed with no cause before the result is returned.
            PriceFormatter.closeFinally(stream, null);
            return unit;
        } catch (Throwable thrown) {
            // Any failure, including a checked one from opening the file, reaches the coroutine
            // caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as FileNotFoundException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
