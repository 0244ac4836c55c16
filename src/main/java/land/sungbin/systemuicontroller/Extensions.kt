/*
 * Classifies a color int as dark from its red, green and blue channels, ignoring alpha.
 */
package land.sungbin.systemuicontroller

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange

/**
 * @sample
 * ```
 * Color.RED.isDarkColor() // false
 * Color.BLACK.isDarkColor() // true
 * ```
 * */
fun @receiver:ColorInt Int.isDarkColor(
    @FloatRange(from = 0.0, to = 1.0) threshold: Float = 0.9f
): Boolean {
    // Pure red gives 1 - 0.299 = 0.701, below the 0.9 default; black gives 1.
    val darkness = 1 - (0.299 * Color.red(this) + 0.587 * Color.green(this) + 0.114 * Color.blue(this)) / 255
    return darkness >= threshold
}
