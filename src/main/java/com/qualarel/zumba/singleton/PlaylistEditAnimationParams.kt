/*
 * Gives animation.AnimationParams a second name in this package.
 */
package com.qualarel.zumba.singleton

typealias PlaylistEditAnimationParams = animation.AnimationParams
