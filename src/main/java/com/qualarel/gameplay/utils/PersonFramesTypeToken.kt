package com.qualarel.gameplay.utils

import com.qualarel.inference.model.PersonFrame
import com.google.gson.reflect.TypeToken

/**
 * Gson [TypeToken] for a list of [PersonFrame]s.
 */
class PersonFramesTypeToken : TypeToken<List<PersonFrame>>()
