/*
 * Deletes whatever a Uri addresses through the ContentResolver held by LocalMediaDependencies,
 * inside a coroutine, and returns the deleted row count as an Integer. create binds the same
 * dependencies and Uri to a new continuation; invoke runs that instance at once with Unit.
 */
package app.search2;

import android.net.Uri;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeletePlaylistLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalMediaDependencies repository;
    public final Uri uri;

    public DeletePlaylistLambda(LocalMediaDependencies localMediaDependencies, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.repository = localMediaDependencies;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeletePlaylistLambda(this.repository, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a CoroutineScope.
        return ((DeletePlaylistLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With a null selection and null arguments, the delete covers every row the Uri matches;
        // the count is 0 when nothing matched.
        return new Integer(this.repository.contentResolver.delete(this.uri, null, null));
    }
}
