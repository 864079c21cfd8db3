/*
 * Selects which top corner a circular reveal animation grows from.
 */
package com.qualarel.zumba.view.search

enum class AnimationEnter {
    TOP_RIGHT, TOP_LEFT
}
