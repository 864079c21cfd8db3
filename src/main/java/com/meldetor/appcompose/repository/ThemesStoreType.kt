package com.meldetor.appcompose.repository

import com.google.gson.reflect.TypeToken
import com.meldetor.appcompose.api.model.ValdeDexTheme

/**
 * Subclassing keeps the List<ValdeDexTheme> element type past erasure for Gson.
 */
class ThemesStoreType : TypeToken<List<ValdeDexTheme>>()
