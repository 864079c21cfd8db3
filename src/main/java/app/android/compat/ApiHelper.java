/*
 * Thin static wrappers over platform calls: an arrow pointer icon, the display locale, job
 * content-trigger setup, an empty media crypto pattern and the first entry of a locale list. Most
 * methods forward their arguments to a single call and add no checks.
 */
package app.android.compat;

import android.app.job.JobInfo;
import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.LocaleList;
import android.view.PointerIcon;

import java.util.Locale;

public abstract class ApiHelper {
    public static PointerIcon getSystemPointerIcon(Context context) {
        // Always the system arrow icon; no other type is requested.
        int type = PointerIcon.TYPE_ARROW;
        return PointerIcon.getSystemIcon(context, type);
    }

    public static Locale getDisplayLocale() {
        // Uses the DISPLAY category, which can differ from the default locale used for formatting.
        return Locale.getDefault(Locale.Category.DISPLAY);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long durationMs) {
        builder.setTriggerContentMaxDelay(durationMs);
    }

    public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long durationMs) {
        builder.setTriggerContentUpdateDelay(durationMs);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void doNothing() {
    }

    // CryptoInfo.Pattern
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        // Both the encrypted-block and skipped-block counts are zero.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}
