/*
 * Exposes the generated binding's bind function as one shared reference for view-binding
 * delegates.
 */
package app.music.category

import com.qualarel.zumba.databinding.FragmentVolumeMusicBinding

object VolumeMusicBinder {
    val BINDER = FragmentVolumeMusicBinding::bind
}
