/*
 * Resumption state for BitmapFileSaver.saveBitmapToTempFile.
 */
package app.search2;

import android.net.Uri;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveBitmapContinuation extends ContinuationImpl {
    /**
     * uri is not written in this class.
     */
    public Uri uri;

    public final BitmapFileSaver owner;
    public int resultFlags;
    public Object result;

    public SaveBitmapContinuation(BitmapFileSaver bitmapFileSaver, ContinuationImpl continuationImp2) {
        super(continuationImp2);
        this.owner = bitmapFileSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-entered with null and this object after the resumed value is recorded.
        Object objSaveBitmapToTempFile = this.owner.saveBitmapToTempFile(null, this);
        return objSaveBitmapToTempFile;
    }
}
