/*
 * Records whether a paged response has reached its last page.
 */
package com.qualarel.zumba.dao

data class PaginationMeta(val isLastPage: Boolean)
