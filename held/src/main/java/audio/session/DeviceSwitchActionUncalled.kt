// Out of the build: nothing builds or names DeviceSwitchAction outside app/video2/ActionDispatcherUncalled.kt; it has errors of its own (ActiveDeviceStore, NodeReference, SuspendFunction3 exist nowhere).
package audio.session

import app.database3.NodeReference
import app.either.BreakTimeOption
import app.function.SuspendFunction3
import com.qualarel.zumba.firebase.model.DeviceMeta

/**
 * Shared named actions.
 */
internal class DeviceSwitchAction(val store: ActiveDeviceStore) {
    /**
     * Writes the device with the optional id under the node reference.
     */
    val writeDevice: SuspendFunction3<Boolean, NodeReference, BreakTimeOption<String>, Unit> = SuspendFunction3 { _, nodeReference, deviceIdOption ->
        store.setActiveDevice(nodeReference, DeviceMeta(deviceIdOption.orNull()))
    }
    /**
     * Writes the device with the optional id under the user id node reference.
     */
    val switchActiveDevice: SuspendFunction3<Unit, NodeReference, BreakTimeOption<String>, Unit> = SuspendFunction3 { _, userIdNodeReference, deviceIdOption ->
        store.setActiveDevice(userIdNodeReference, DeviceMeta(deviceIdOption.orNull()))
        val message = "switching active deviceId $deviceIdOption"
        Unit
    }
}
