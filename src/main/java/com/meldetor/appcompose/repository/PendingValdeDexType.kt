/*
 * Gives Gson a type token for reading plain String values.
 */
package com.meldetor.appcompose.repository

import com.google.gson.reflect.TypeToken

class PendingValdeDexType : TypeToken<String>()
