/*
 * Gson type token for List<ApiSoundEffect>, passed to the sound-effects cache.
 */
package com.qualarel.zumba.dao

import com.qualarel.zumba.api.model.ApiSoundEffect
import com.google.gson.reflect.TypeToken

class SoundEffectsListType : TypeToken<List<ApiSoundEffect>>()
