/*
 * Places one placeable inside a PlacementArea when invoked. placementKind chooses among place,
 * placeRelative, placeWithLayer and a hand-built mirrored placement. Every branch targets offset
 * zero.
 */
package app.flow

import app.placement.PlaceableItem
import app.placement.PlacementArea
import app.unit.Direction
import app.unit.IntOffsets

class PlacementBlock(val placeable: PlaceableItem, val placementKind: Int) :
    (PlacementArea) -> Unit {

    override fun invoke(scope: PlacementArea) {
        when (placementKind) {
            // Kinds differ only in the PlacementArea method used. All of them pass x = 0 and y =
            // 0.
            0 -> PlacementArea.place(scope, this.placeable, 0, 0)
            1 -> PlacementArea.place(scope, this.placeable, 0, 0)
            2 -> PlacementArea.place(scope, this.placeable, 0, 0)
            3 -> PlacementArea.placeRelative(scope, this.placeable, 0, 0)
            4 -> PlacementArea.placeRelative(scope, this.placeable, 0, 0)
            5 -> PlacementArea.placeRelative(scope, this.placeable, 0, 0)
            6 -> {
                // Mirrors the x position for non-left-to-right layouts.
                if (scope.layoutDirection() != Direction.Ltr && scope.parentWidth() != 0) {
                    // Mirrored x is the free space to the right of the placeable. Example: parent
                    // width 300 and placeable width 100 give x = 200.
                    val widthPx = scope.parentWidth() - this.placeable.width
                    val y = 0L.toInt()
                    // The area is prepared before placeAt in both branches.
                    PlacementArea.prepare(scope, this.placeable)
                    // x goes in the high 32 bits and y in the low 32 bits. With y = 0 the packed
                    // value is widthPx shl 32, for example 200 shl 32. placementShift is then
                    // added through offsetBy.
                    this.placeable.placeAt(
                        IntOffsets.offsetBy((y.toLong() and 0xffffffffL) or ((widthPx - y).toLong() shl 32), this.placeable.placementShift),
                        0.0f,
                        null,
                    )
                } else {
                    PlacementArea.prepare(scope, this.placeable)
                    this.placeable.placeAt(IntOffsets.offsetBy(0L, this.placeable.placementShift), 0.0f, null)
                }
            }

            7 -> PlacementArea.placeRelative(scope, this.placeable, 0, 0)
            8 -> PlacementArea.placeRelative(scope, this.placeable, 0, 0)
            9 -> PlacementArea.place(scope, this.placeable, 0, 0)
            10 -> PlacementArea.placeWithLayer(scope, this.placeable, 0, 0)
            11 -> PlacementArea.place(scope, this.placeable, 0, 0)
            12 -> PlacementArea.placeRelative(scope, this.placeable, 0, 0)
            13 -> PlacementArea.place(scope, this.placeable, 0, 0)
            14 -> PlacementArea.place(scope, this.placeable, 0, 0)
            15 -> PlacementArea.placeRelative(scope, this.placeable, 0, 0)
            else -> PlacementArea.placeRelative(scope, this.placeable, 0, 0)
        }
    }
}
