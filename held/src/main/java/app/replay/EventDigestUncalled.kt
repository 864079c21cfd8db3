/*
 * Holds one timestamped event with an optional name and survey id.
 */
package app.replay

import qualarel.com.zumbacommons.extensions.AppRatePresenter

internal data class EventDigest(
  val timestamp: Long,
  val type: AppRatePresenter,
  val name: String? = null,
  val surveyId: Int? = null,
)
