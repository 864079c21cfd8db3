/*
 * Groups single-call platform helpers for notification channels, job constraints, audio focus and
 * canvas clipping. Three factories build notification channels with fixed IDs and names: two at
 * low importance and one at high importance. The audio focus helpers start a builder from a
 * focus-gain value or from an existing request, and abandonAudioFocus releases focus held through
 * such a request.
 */
package app.android.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;


public abstract class NotificationAudioHelper {

    // NotificationChannel: enableVibration(false)
    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    // NotificationChannel: enableLights(true)
    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    // JobInfo.Builder.setRequiresBatteryNotLow
    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean isBatteryNotLow) {
        builder.setRequiresBatteryNotLow(isBatteryNotLow);
    }

    // JobInfo.Builder.setRequiresStorageNotLow
    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean isStorageNotLow) {
        builder.setRequiresStorageNotLow(isStorageNotLow);
    }

    // NotificationChannel constructors
    public static NotificationChannel createDefaultChannel() {
        // IMPORTANCE_LOW shows notifications from this channel without making a sound.
        return new NotificationChannel(
                "com.meldetor.zinplay.default_notification_channel_id",
                "Notification",
                NotificationManager.IMPORTANCE_LOW
        );
    }

    public static NotificationChannel createDownloadProgressChannel() {
        return new NotificationChannel(
                "com.meldetor.zinplay.download_progress_notification_channel_id",
                "Music Download Progress",
                NotificationManager.IMPORTANCE_LOW
        );
    }

    public static NotificationChannel createDownloadInfoChannel() {
        // The only channel here at IMPORTANCE_HIGH, which lets its notifications make sound and
        // appear as heads-up.
        return new NotificationChannel(
                "com.meldetor.zinplay.download_info_notification_channel_id",
                "Download Info",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    // AudioFocusRequest builder
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder copyAudioFocusRequestBuilder(AudioFocusRequest request) {
        // The new builder starts with all fields copied from request, so one field can be changed
        // without rebuilding the rest.
        return new AudioFocusRequest.Builder(request);
    }

    public static void doNothing() {
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }

    // clipOutRect(RectF)
    public static void clipOutRect(Canvas canvas, RectF rect) {
        // Removes rect from the canvas clip, so later drawing skips that area until the clip is
        // restored.
        canvas.clipOutRect(rect);
    }

    public static void doNothingElse() {
    }
}
