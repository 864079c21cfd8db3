/*
 * Writes a bitmap to a file as lossless PNG inside a coroutine and returns the Boolean that
 * compression reports. create copies the file and bitmap into a fresh instance bound to the given
 * continuation, and invoke runs that instance at once with Unit. invokeSuspend opens the stream,
 * compresses into it, and closes the stream whether compression returns or throws. Any failure,
 * checked I/O errors included, reaches the caller unchanged.
 */
package app.search2;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.flow3.Coroutines;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.ResultKt;

public final class BitmapSaveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final File file;

    public BitmapSaveLambda(File file, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance; only the target file and bitmap carry over from this
        // one.
        return new BitmapSaveLambda(this.file, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapSaveLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the value this lambda is resumed with holds a failure; Unit passes
            // straight through.
            ResultKt.throwOnFailure(obj);
            // Opening creates the file or truncates an existing one, and throws if the path cannot
            // be opened for writing.
            FileOutputStream fileOutputStream = new FileOutputStream(this.file);
            Bitmap bitmap = this.bitmap;
            Boolean compressed;
            try {
                // compress returns false rather than throwing when the bitmap cannot be encoded,
                // so the caller must check the Boolean.
                compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closes the stream, keeping the original failure
                    Coroutines.closeFinally(fileOutputStream, e);
                }
            }
            // Reached only on success; on a throw the stream was already closed above.
            fileOutputStream.close();
            return compressed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
