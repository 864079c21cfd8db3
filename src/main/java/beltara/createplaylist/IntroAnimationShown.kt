package beltara.createplaylist

/**
 * Action: the intro animation has played, so it is not played again.
 */
object IntroAnimationShown : PlaylistScope
