package callbacks

/**
 * The listener slot of com.qualarel.zumba.widget.soundeffect.SoundEffectsBar (`callback`). Nothing in the tree sets or
 * calls it yet, so it declares no member.
 */
interface SoundEffectsCallback
