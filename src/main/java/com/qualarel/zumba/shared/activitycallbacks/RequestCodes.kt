/*
 * Codes that tag started activities and permission requests. The values are distinct, so each
 * result can be matched to its requester.
 */
package com.qualarel.zumba.shared.activitycallbacks

class RequestCodes {
    companion object {
        const val GALLERY_OR_CAMERA_REQUEST_CODE = 12
        const val IMAGE_CROP_REQUEST_CODE = 10
        const val PLAYLIST_TIPS_REQUEST_CODE = 11
        const val REQUEST_CODE_PLAY_SERVICES_CHECK = 2934
        const val REQUEST_CODE_STORAGE_PERMISSION = 13
    }
}
