/*
 * Supplies a directory on demand as a Kotlin Function0 for a ResponsesCache: caseId 0 returns the
 * context's cache directory, and any other id returns a responses folder under the files
 * directory.
 */
package app.cache;

import app.text.StringUtils;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class CacheDirProvider
    implements Function0
{
    public final int caseId;
    public final ResponsesCache context;

    public CacheDirProvider(ResponsesCache responsesCache, int i)
    {
        caseId = i;
        context = responsesCache;
    }

    @Override
    public final Object invoke()
    {
        switch (caseId)
        {
        default:
            // Creates the "responses" folder inside the app's files directory
            File localFile = new File(StringUtils.concat(context.context.getFilesDir().getAbsolutePath(), File.separator, "responses"));
            // The mkdirs result is ignored, so the File comes back even if creation failed.
            localFile.mkdirs();
            return localFile;
        case 0:
        }
        return context.context.getCacheDir();
    }
}
