package com.qualarel.gameplay.view.camera

import android.content.Context
import android.content.Intent

/**
 * Starts the choreo challenge gameplay for [challengeId]; GameplayActivity reads it back from the
 * "challenge_id" extra.
 */
fun gameplayIntent(context: Context, challengeId: String): Intent =
    Intent(context, GameplayActivity::class.java).putExtra("challenge_id", challengeId)
