/*
 * Parses gradient color stops from JSON, keeps a running hash with a multiplier of 37, and handles
 * elevation and offset for RecyclerView items while they are dragged. The single mutable field
 * hash is shared by all of these roles: it is the stop count for parse (-1 means derive it), the
 * accumulator for the hash methods, the value returned by fallback and the elevation set in
 * onChildDraw. applyItemTranslation saves an item's original elevation in a view tag the first
 * time it sees the item active. clearView restores that elevation and removes the tag, so each
 * drag starts with a fresh save.
 */
package app.feature.config

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.dragsort.DragSortFragment
import app.dragsort.DragSortViewHolder
import app.json.JsonException
import app.json.JsonReader
import app.json.JsonToken
import app.media.ViewElevation
import app.model.GradientColors
import app.parser.ValueParser
import app.player.PlayerMediaMapper
import app.recycler.ItemAnimator
import app.recycler.ViewHolder
import app.shape.FontProvider
import app.util.MiscUtils
import java.util.Arrays

class ItemTouchCallback(val mode: Int) :
    ValueParser,
    FontProvider {
    var hash: Int = 0

    /**
     * Sets both the mode and the starting value of hash directly.
     */
    constructor(initialHash: Int, mode: Int) : this(mode) {
        hash = initialHash
    }

    /**
     * Mode 4 makes hashCode return the accumulated hash, starting from the seed 17.
     */
    constructor() : this(mode = 4) {
        hash = 17
    }

    /**
     * In mode 3, hash holds a pixel size that onChildDraw later uses as an elevation.
     */
    constructor(context: DragSortFragment) : this(mode = 3) {
        hash = context.resources.getDimensionPixelSize(R.dimen.recyclerview_padding)
    }

    // Reads color stops as (position, red, green, blue) quadruples, optionally followed by
    // (position, opacity) pairs, and merges both into a single set of stops.
    @Throws(JsonException::class)
    override fun parse(reader: JsonReader, scale: Float): Any {
        // Accepts either a JSON array or bare numbers left in the current container; each one is
        // read as a double and stored as a float.
        val values = ArrayList<Float>()
        val isArray = reader.peek() == JsonToken.BEGIN_ARRAY
        if (isArray) {
            reader.beginArray()
        }
        while (reader.hasNext()) {
            values.add(reader.nextDouble().toFloat())
        }
        // A single color whose first value is 1.0 becomes two identical stops at 0 and 1, e.g.
        // [1,.2,.4,.6] becomes [0,.2,.4,.6,1,.2,.4,.6] with hash set to 2.
        if (values.size == 4 && values[0] == 1.0f) {
            values[0] = 0.0f
            values.add(1.0f)
            values.add(values[1])
            values.add(values[2])
            values.add(values[3])
            hash = 2
        }
        if (isArray) {
            reader.endArray()
        }
        // A value of -1 means the count is unknown, so it is derived from the size, e.g. 12 values
        // give 3 stops; otherwise values must hold at least hash*4 entries.
        if (hash == -1) {
            hash = values.size / 4
        }
        val colorPointCount = hash
        val positions = FloatArray(colorPointCount)
        val colors = IntArray(colorPointCount)
        var red = 0
        var green = 0
        var index = 0
        while (index < hash * 4) {
            val colorIndex = index / 4
            val value = values[index].toDouble()
            when (index % 4) {
                // A position that does not exceed the previous one is set to its own value plus
                // 0.01, e.g. 0.5 after 0.5 becomes 0.51.
                0 -> if (colorIndex > 0 && positions[colorIndex - 1] >= value.toFloat()) {
                    positions[colorIndex] = value.toFloat() + 0.01f
                } else {
                    positions[colorIndex] = value.toFloat()
                }
                // Red and green are kept across iterations until the blue component finishes the
                // opaque color; each component is scaled from 0..1 to 0..255.
                1 -> red = (value * 255.0).toInt()
                2 -> green = (value * 255.0).toInt()
                3 -> colors[colorIndex] = Color.argb(255, red, green, (value * 255.0).toInt())
            }
            index++
        }
        var offset = hash * 4
        val gradient = GradientColors(positions, colors)
        // With no values left after the color quadruples, the gradient has no opacity stops.
        if (values.size <= offset) {
            return gradient
        }
        val opacityCount = (values.size - offset) / 2
        val opacityPositions = FloatArray(opacityCount)
        val opacities = FloatArray(opacityCount)
        var opacityIndex = 0
        while (offset < values.size) {
            // Values after the colors alternate, because the offset starts even: even offsets are
            // opacity positions and odd offsets are opacities.
            if (offset % 2 == 0) {
                opacityPositions[opacityIndex] = values[offset]
            } else {
                opacities[opacityIndex] = values[offset]
                opacityIndex++
            }
            offset++
        }

        var mergedPositions = gradient.positions
        // With no color stops, the opacity positions are used directly.
        if (mergedPositions.isEmpty()) {
            mergedPositions = opacityPositions
        } else if (opacityCount != 0) {
            // Merges the two sorted position lists. A position found in both lists appears once,
            // and the array is trimmed by the duplicate count, e.g. colors [0,1] and opacities
            // [0,0.5] give [0,0.5,1]. NaN marks an exhausted list: comparisons with NaN are false,
            // so the other list wins.
            val total = mergedPositions.size + opacityCount
            val merged = FloatArray(total)
            var duplicates = 0
            var colorCursor = 0
            var opacityCursor = 0
            for (i in 0 until total) {
                val colorPosition = if (colorCursor < mergedPositions.size) mergedPositions[colorCursor] else Float.NaN
                val opacityPosition = if (opacityCursor < opacityCount) opacityPositions[opacityCursor] else Float.NaN
                if (opacityPosition.isNaN() || colorPosition < opacityPosition) {
                    merged[i] = colorPosition
                    colorCursor++
                } else if (colorPosition.isNaN() || opacityPosition < colorPosition) {
                    merged[i] = opacityPosition
                    opacityCursor++
                } else {
                    merged[i] = colorPosition
                    colorCursor++
                    opacityCursor++
                    duplicates++
                }
            }
            mergedPositions = if (duplicates == 0) merged else merged.copyOf(total - duplicates)
        }

        val mergedColors = IntArray(mergedPositions.size)
        for (i in mergedPositions.indices) {
            val position = mergedPositions[i]
            // Both searches assume the positions are sorted ascending.
            val colorSearch = Arrays.binarySearch(positions, position)
            var opacitySearch = Arrays.binarySearch(opacityPositions, position)
            val stopColors = gradient.colors
            // The position is an exact color stop and is either missing from the opacity stops or
            // is their first entry, so only the opacity needs computing.
            if (colorSearch >= 0 && opacitySearch <= 0) {
                val color = stopColors[colorSearch]
                mergedColors[i] = run {
                    // With fewer than two opacity stops, or at or before the first one, the first
                    // opacity is used.
                    if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                        for (stop in 1 until opacityCount) {
                            val stopPosition = opacityPositions[stop]
                            // Skips stops below the position, except the last one, so positions
                            // past the end clamp to the final opacity.
                            if (stopPosition < position && stop != opacityCount - 1) {
                                continue
                            }
                            val opacity = if (stopPosition <= position) {
                                opacities[stop]
                            } else {
                                // Example: opacity stops (0,1.0) and (1,0.5) at position 0.5 pass
                                // fraction 0.5 to MiscUtils.lerp with opacities 1.0 and 0.5; a
                                // result of 0.75 gives alpha 191.
                                val previousPosition = opacityPositions[stop - 1]
                                MiscUtils.lerp(
                                    opacities[stop - 1],
                                    opacities[stop],
                                    (position - previousPosition) / (stopPosition - previousPosition)
                                )
                            }
                            return@run Color.argb(
                                (opacity * 255.0f).toInt(),
                                Color.red(color),
                                Color.green(color),
                                Color.blue(color)
                            )
                        }
                        throw IllegalArgumentException("Unreachable code.")
                    }
                    Color.argb((opacities[0] * 255.0f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
                }
            } else {
                // A negative search result encodes the insertion point as -(point+1); this
                // converts it back.
                if (opacitySearch < 0) {
                    opacitySearch = -(opacitySearch + 1)
                }
                val opacity = opacities[opacitySearch]
                mergedColors[i] = run {
                    // The color is interpolated between the neighboring color stops, and the alpha
                    // comes from the chosen opacity.
                    if (stopColors.size >= 2 && position != positions[0]) {
                        for (stop in 1 until colorPointCount) {
                            val stopPosition = positions[stop]
                            if (stopPosition < position && stop != colorPointCount - 1) {
                                continue
                            }
                            // At or past the last color stop, the last color is used with the
                            // computed alpha.
                            if (stop == colorPointCount - 1 && position >= stopPosition) {
                                return@run Color.argb(
                                    (opacity * 255.0f).toInt(),
                                    Color.red(stopColors[stop]),
                                    Color.green(stopColors[stop]),
                                    Color.blue(stopColors[stop])
                                )
                            }
                            val previousPosition = positions[stop - 1]
                            val color = PlayerMediaMapper.interpolateColor(
                                (position - previousPosition) / (stopPosition - previousPosition),
                                stopColors[stop - 1],
                                stopColors[stop]
                            )
                            return@run Color.argb(
                                (opacity * 255.0f).toInt(),
                                Color.red(color),
                                Color.green(color),
                                Color.blue(color)
                            )
                        }
                        throw IllegalArgumentException("Unreachable code.")
                    }
                    // With fewer than two colors, or exactly at the first color position, the
                    // first stop's stored color is returned, with its alpha of 255 from the parse
                    // step.
                    stopColors[0]
                }
            }
        }
        return GradientColors(mergedPositions, mergedColors)
    }

    /**
     * Always resolves to 0, whatever the name.
     */
    override fun resolve(context: Context, name: String, fallbackness: Boolean): Int =
        0

    /**
     * Returns the current hash as the fallback value.
     */
    override fun fallback(context: Context, name: String): Int =
        hash

    /**
     * Kotlin Int arithmetic wraps on overflow. Example: after the no-argument constructor,
     * hashInt(5) gives 17*37+5 = 634.
     */
    fun hashInt(value: Int) {
        hash = hash * 37 + value
    }

    fun hashLong(value: Long) {
        // Folds the high and low 32 bits together with xor before adding them.
        hash = hash * 37 + (value xor (value shr 32)).toInt()
    }

    fun hashObject(value: Any?) {
        // Null only multiplies, so it still shifts later contributions.
        if (value == null) {
            hash *= 37
        } else if (value::class.java.isArray) {
            when (value) {
                is LongArray -> for (element in value) {
                    hashLong(
                        element
                    )
                }
                is IntArray -> for (element in value) {
                    hashInt(
                        element
                    )
                }
                is ShortArray -> for (element in value) {
                    hash = hash * 37 + element.toInt()
                }
                is CharArray -> for (element in value) {
                    hash = hash * 37 + element.code
                }
                is ByteArray -> for (element in value) {
                    hash = hash * 37 + element.toInt()
                }
                is DoubleArray -> for (element in value) {
                    hashLong(
                        element.toBits()
                    )
                }
                is FloatArray -> for (element in value) {
                    // Floats contribute their raw bit pattern.
                    hash = hash * 37 + element.toBits()
                }
                is BooleanArray -> for (element in value) {
                    hashBoolean(
                        element
                    )
                }
                else -> for (element in value as Array<*>) {
                    hashObject(element)
                }
            }
        } else {
            // Values that are not arrays use their own hashCode.
            hash = hash * 37 + value.hashCode()
        }
    }

    fun hashBoolean(value: Boolean) {
        // Adds 0 for true and 1 for false.
        hash = (hash * 37) + (if (value) 0 else 1)
    }

    /**
     * Called when an interaction ends; it undoes what applyItemTranslation set.
     */
    fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        val animator = recyclerView.itemAnimator
        if (animator is ItemAnimator) {
            // Turns change animations back on for this app's ItemAnimator type.
            animator.supportsChangeAnimations = true
        }

        val itemView = viewHolder.itemView

        // Elevation is reset to 0 and then replaced by the saved value if applyItemTranslation
        // stored one.
        ViewElevation.set(itemView, 0.0f)

        val originalZ = itemView.getTag(R.id.moyin_tracking_debug_info) as? Float
        if (originalZ != null) {
            ViewElevation.set(itemView, originalZ)
        }

        // Clearing the tag lets the next active applyItemTranslation call save the elevation
        // again.
        itemView.setTag(R.id.moyin_tracking_debug_info, null)

        itemView.translationX = 0f
        itemView.translationY = 0f
    }

    /**
     * Only mode 4 uses the accumulated hash; other modes keep the default identity hash.
     */
    override fun hashCode(): Int =
        when (mode) {
            4 -> hash
            else -> super.hashCode()
        }

    /**
     * Only DragSortViewHolder items get the nonzero flag constant; any other holder gets 0.
     */
    fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int =
        if (viewHolder is DragSortViewHolder) {
            196611
        } else {
            0
        }

    fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder, isActive: Boolean) {
        val itemView = viewHolder.itemView
        // While active, the elevation is set to hash, which the DragSortFragment constructor loads
        // from a dimension resource.
        if (isActive) {
            val targetZ = hash.toFloat()
            ViewElevation.set(itemView, targetZ)
        }
    }

    companion object {
        @JvmStatic
        fun toRelativeFlags(flags: Int, direction: Int): Int {
            // Moves bits inside the mask down. With direction 0, bit 0x10 becomes 0x4 and bit 0x20
            // becomes 0x8. With any other direction, the extra right shift swaps them: 0x10
            // becomes 0x8 and 0x20 becomes 0x4. Bits outside the mask pass through unchanged.
            val legacyMask = 0x303030
            val relativeFlagsWithoutLegacy = flags and legacyMask.inv()

            return if (direction == 0) {
                val legacyFlags = flags and legacyMask
                relativeFlagsWithoutLegacy or (legacyFlags shr 2)
            } else {
                val legacyFlags = flags and legacyMask
                val legacyFlagsRtl = legacyFlags shr 1
                val legacyMaskWithoutRtl = legacyMask.inv()
                val masked = legacyFlagsRtl and legacyMaskWithoutRtl
                val reducedFlags = (legacyFlagsRtl and legacyMask) shr 2
                relativeFlagsWithoutLegacy or masked or reducedFlags
            }
        }

        @JvmStatic
        fun toAbsoluteFlags(flags: Int, direction: Int): Int {
            // The inverse of toRelativeFlags. With direction 0, bit 0x4 becomes 0x10 and bit 0x8
            // becomes 0x20. With any other direction, 0x4 becomes 0x20 and 0x8 becomes 0x10. Bits
            // outside the mask are kept.
            val relativeMask = 0xc0c0c
            val absoluteFlagsWithoutRelative = flags and relativeMask.inv()

            return if (direction == 0) {
                val relativeFlags = flags and relativeMask
                absoluteFlagsWithoutRelative or (relativeFlags shl 2)
            } else {
                val relativeFlags = flags and relativeMask
                val relativeFlagsShifted = relativeFlags shl 1
                val maskWithoutLTR = relativeMask.inv()
                val masked = relativeFlagsShifted and maskWithoutLTR
                val reducedFlags = (relativeFlagsShifted and relativeMask) shl 2
                absoluteFlagsWithoutRelative or masked or reducedFlags
            }
        }

        @JvmStatic
        fun applyItemTranslation(view: RecyclerView, viewHolder: ViewHolder, dx: Float, dy: Float, active: Boolean) {
            val itemView = viewHolder.itemView
            // An inactive item, or one that already has a saved elevation, is only translated, so
            // the original elevation is saved once per drag.
            if (!(active && itemView.getTag(R.id.moyin_tracking_debug_info) == null)) {
                itemView.translationX = dx
                itemView.translationY = dy
                return
            }

            // Raise the active item above its siblings, remembering its original elevation
            val originalZ = ViewElevation.get(itemView)

            // The item is raised one unit above the highest sibling, e.g. siblings at 2 and 4 give
            // 5.
            var maxNeighborZ = 0.0f

            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)

                // Reference equality
                if (child !== itemView) {
                    val childZ = ViewElevation.get(child)

                    if (childZ > maxNeighborZ) {
                        maxNeighborZ = childZ
                    }
                }
            }

            val targetZ = maxNeighborZ + 1.0f
            ViewElevation.set(itemView, targetZ)

            itemView.setTag(R.id.moyin_tracking_debug_info, originalZ)

            itemView.translationX = dx
            itemView.translationY = dy
        }
    }
}
