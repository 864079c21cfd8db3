/*
 * Collects search screen effects and ignores each one: both branches return Unit.
 */
package app.sections

import kotlinx.coroutines.flow.FlowCollector

internal object SearchEventCollector : FlowCollector<SearchScreenEffect> {
 override suspend fun emit(value: SearchScreenEffect) = when (value) {
  SearchScreenEffect -> Unit
  else -> Unit
 }
}
