/*
 * Holds a permission request's code, requested permissions and grant results.
 */
package com.qualarel.zumba.shared.activitycallbacks

data class RequestedPermissions(val requestCode: Int, val permissions: List<String>, val grantResult: List<Int>)
