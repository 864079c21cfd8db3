/*
 * Gives Gson a type token for reading PendingAiFeedbackStatus values.
 */
package com.meldetor.appcompose.repository

import com.google.gson.reflect.TypeToken
import com.meldetor.appcompose.api.model.PendingAiFeedbackStatus

class PendingFeedbackStatusType : TypeToken<PendingAiFeedbackStatus>()
