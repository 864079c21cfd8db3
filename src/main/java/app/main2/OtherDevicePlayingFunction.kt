/*
 * Handlers for OtherDevicePlayingActivity, with index choosing the action. Index 0 writes the
 * playing device's name into the description text, index 1 calls switchDevice and finishes, and
 * any other index mutes the audio session and finishes.
 */
package app.main2

import com.qualarel.zumba.R
import com.qualarel.zumba.switchdevice.DeviceMeta
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity

class OtherDevicePlayingFunction(val activity: OtherDevicePlayingActivity, val index: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val activity = activity
        return when (index) {
            0 -> {
                val deviceMeta = input as DeviceMeta
                // An empty device name falls back to the generic string, so "" is shown as that
                // string.
                val playingDeviceName = if (deviceMeta.name.length == 0) {
                    activity.getString(R.string.other_device_generic_name)
                } else {
                    deviceMeta.name
                }
                activity.binding.descriptionText
                    .setText(activity.getString(R.string.other_device_playing_format, playingDeviceName))
                Unit
            }
            1 -> {
                val unit = input as Unit
                // switchDevice is called before finish, while the activity is still active.
                activity.switchDevicesManager.switchDevice()
                activity.finish()
                unit
            }
            else -> {
                val unit = input as Unit
                activity.audioSession.setMuted(true)
                activity.finish()
                Unit
            }
        }
    }
}
