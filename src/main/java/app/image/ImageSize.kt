/*
 * Width and height pair; buildUrl leaves out any side that is zero or negative.
 */
package app.image

data class ImageSize(val width: Int, val height: Int)
