/*
 * Gives Gson the full List<NameAndId> type for deserializing at runtime.
 */
package com.meldetor.appcompose.repository

import com.google.gson.reflect.TypeToken
import com.meldetor.appcompose.api.model.NameAndId

class AllRhythmsStoreType : TypeToken<List<NameAndId>>()
