package app.player.state

/**
 * One bar of a challenge bar chart: [label] is the attempt number printed under the bar and
 * [value] the attempt's points.
 */
data class ChartPointViewState(
    val label: Long,
    val value: Long
)
