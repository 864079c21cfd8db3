/*
 * Names four fragment kinds; Serializable, as every Kotlin enum is.
 */
package com.qualarel.zumba.view.playlist

import java.io.Serializable

enum class FragmentType : Serializable {
    FRAGMENT_EDIT_NAME,
    FRAGMENT_ADD_SONG,
    FRAGMENT_BROWSE,
    FRAGMENT_PICK_IMAGE
}
