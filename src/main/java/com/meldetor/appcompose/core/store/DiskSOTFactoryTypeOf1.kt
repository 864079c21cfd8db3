/*
 * Subclassing TypeToken fixes Any as the captured type that Gson reads reflectively.
 */
package com.meldetor.appcompose.core.store

import com.google.gson.reflect.TypeToken

class DiskSOTFactoryTypeOf1 : TypeToken<Any>()
