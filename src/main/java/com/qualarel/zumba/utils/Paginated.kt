/*
 * Pairs one page of loaded data with whether it is the final page.
 */
package com.qualarel.zumba.utils

data class Paginated<out T>(val data: T, val isLastPage: Boolean = false)
