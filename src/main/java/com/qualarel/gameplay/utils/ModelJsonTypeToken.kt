package com.qualarel.gameplay.utils

import com.google.gson.reflect.TypeToken

/**
 * Gson [TypeToken] used to parse the model JSON from the assets.
 */
class ModelJsonTypeToken : TypeToken<List<List<Double>>>()
