/*
 * Break lengths in seconds. fromInteger maps a stored number back to its constant; any other
 * number, such as 2, throws IllegalArgumentException.
 */
package com.qualarel.zumba.view.playlist

enum class Break(val value: Int) {

    ONE_SEC(1),
    THREE_SEC(3),
    FIVE_SEC(5),
    TEN_SEC(10),
    FIFTEEN_SEC(15),
    INIT(0);

    companion object {
        @JvmStatic
        fun fromInteger(value: Int): Break = when(value) {
            1 -> ONE_SEC
            3 -> THREE_SEC
            5 -> FIVE_SEC
            10 -> TEN_SEC
            15 -> FIFTEEN_SEC
            0 -> INIT
            else -> throw IllegalArgumentException("Unknown break value $value")
        }
    }
}
