/*
 * Gives Gson a type token for reading SearchHints objects.
 */
package com.meldetor.appcompose.repository

import com.google.gson.reflect.TypeToken
import com.meldetor.appcompose.api.model.SearchHints

class HintsStoreType : TypeToken<SearchHints>()
