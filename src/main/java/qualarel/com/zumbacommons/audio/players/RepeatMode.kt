/*
 * Names three repeat settings: off, repeat one and repeat all.
 */
package qualarel.com.zumbacommons.audio.players

enum class RepeatMode {
    OFF,
    ONE,
    ALL
}
