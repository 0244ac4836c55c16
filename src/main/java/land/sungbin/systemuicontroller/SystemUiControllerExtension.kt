/*
 * Lets an Activity or Fragment recolor its system bars in one call. Each function builds a new
 * controller around the host window and passes on the color and the icon choice.
 */
package land.sungbin.systemuicontroller

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

fun Fragment.setStatusBarColor(
    @ColorInt color: Int,
    darkIcons: Boolean = !color.isDarkColor()
) {
    // requireActivity throws if the fragment is not attached, so call this only while it is
    // attached.
    SystemUiController(requireActivity().window).setStatusBarColor(color, darkIcons)
}

fun Activity.setStatusBarColor(
    @ColorInt color: Int,
    darkIcons: Boolean = !color.isDarkColor()
) {
    // The controller keeps no state beyond the window, so a new one per call loses nothing.
    SystemUiController(window).setStatusBarColor(color, darkIcons)
}

fun Fragment.setNavigationBarColor(
    @ColorInt color: Int,
    darkIcons: Boolean = !color.isDarkColor()
) {
    SystemUiController(requireActivity().window).setNavigationBarColor(color, darkIcons)
}

fun Activity.setNavigationBarColor(
    @ColorInt color: Int,
    darkIcons: Boolean = !color.isDarkColor()
) {
    SystemUiController(window).setNavigationBarColor(color, darkIcons)
}

fun Fragment.setSystemBarsColor(
    @ColorInt color: Int,
    darkIcons: Boolean = !color.isDarkColor()
) {
    SystemUiController(requireActivity().window).setSystemBarsColor(color, darkIcons)
}

fun Activity.setSystemBarsColor(
    @ColorInt color: Int,
    darkIcons: Boolean = !color.isDarkColor()
) {
    SystemUiController(window).setSystemBarsColor(color, darkIcons)
}
