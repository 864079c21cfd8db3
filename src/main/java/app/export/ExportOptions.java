/*
 * Mutable settings for an export: output size, bitmap compression, file naming, and the target
 * locations of the file and its thumbnail.
 */
package app.export;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ExportOptions {
    public int width;
    public int height;
    public Bitmap.CompressFormat format;
    public int quality;
    public String fileName;
    public String mimeType;
    public Uri outputUri;
    public Uri thumbnailUri;
}
