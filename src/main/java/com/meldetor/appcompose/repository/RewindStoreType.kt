/*
 * Gives Gson a type token for reading a Rewind object.
 */
package com.meldetor.appcompose.repository

import com.google.gson.reflect.TypeToken
import com.meldetor.appcompose.api.model.Rewind

class RewindStoreType : TypeToken<Rewind>()
