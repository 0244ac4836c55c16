/*
 * Colors one window's status and navigation bars and flips the matching light-bar flag on its
 * decor view, so icons draw dark over light colors. Dark icons are the default unless the color
 * counts as dark.
 */
package land.sungbin.systemuicontroller

import android.os.Build
import android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR as LIGHT_NAVIGATION_BAR
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR as LIGHT_STATUS_BAR
import android.view.Window
import androidx.annotation.ColorInt

@Suppress("DEPRECATION")
class SystemUiController(
    private val window: Window
) {
    fun setStatusBarColor(
        color: Int,
        darkIcons: Boolean = !color.isDarkColor()
    ) {
        window.statusBarColor = color
        when {
            // Sets or clears only the light status bar bit and keeps the other visibility flags.
            darkIcons -> window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or LIGHT_STATUS_BAR
            else -> window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and LIGHT_STATUS_BAR.inv()
        }
    }

    fun setNavigationBarColor(
        @ColorInt color: Int,
        darkIcons: Boolean = !color.isDarkColor()
    ) {
        window.navigationBarColor = color
        // The light navigation bar flag is applied from API 26 on; below that, only the color
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when {
                darkIcons -> window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or LIGHT_NAVIGATION_BAR
                else -> window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and LIGHT_NAVIGATION_BAR.inv()
            }
        }
    }

    fun setSystemBarsColor(
        @ColorInt color: Int,
        darkIcons: Boolean = !color.isDarkColor()
    ) {
        // Both calls get the same darkIcons value, resolved once from the color.
        setStatusBarColor(color, darkIcons)
        setNavigationBarColor(color, darkIcons)
    }
}
