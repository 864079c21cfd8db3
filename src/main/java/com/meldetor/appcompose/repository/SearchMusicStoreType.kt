/*
 * Gives Gson a type token for reading SearchMusicResponse objects.
 */
package com.meldetor.appcompose.repository

import com.google.gson.reflect.TypeToken
import com.meldetor.appcompose.api.model.SearchMusicResponse

class SearchMusicStoreType : TypeToken<SearchMusicResponse>()
