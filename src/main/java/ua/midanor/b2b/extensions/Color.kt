/*
 * Packs four channels into one ARGB long, with alpha in the top byte. Each channel is masked to 8
 * bits, so red 255, green 0, blue 0 and alpha 255 give 0xFFFF0000, and a value of 256 becomes 0.
 */
package ua.midanor.b2b.extensions

data class Color(val argb: Long) {
    constructor(red: Int, green: Int, blue: Int, alpha: Int) : this(
        (alpha.toLong() and 0xFF shl 24) or (red.toLong() and 0xFF shl 16) or
            (green.toLong() and 0xFF shl 8) or (blue.toLong() and 0xFF)
    )
}
