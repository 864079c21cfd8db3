/*
 * Gives Gson a type token for reading SearchVideosResponse objects.
 */
package com.meldetor.appcompose.repository

import com.google.gson.reflect.TypeToken
import com.meldetor.appcompose.api.model.SearchVideosResponse

class SearchVideoStoreType : TypeToken<SearchVideosResponse>()
