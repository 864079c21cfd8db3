/*
 * Groups chart points with a maximum value and a bestEverY value.
 */
package app.player.state

data class BarChartData(
    val maxValue: Long,
    val data: ArrayList<ChartPointViewState>,
    val bestEverY: Long
)
