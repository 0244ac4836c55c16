/*
 * Checks, under Robolectric, that the color extensions on activities and fragments, and
 * SystemUiController itself, write bar colors to the window and set or clear the light-bar
 * visibility flags. Each test drives one entry point, then reads the result back from the window
 * and its decor view's systemUiVisibility bits.
 */
package land.sungbin.systemuicontroller

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The systemUiVisibility property and its flag constants are deprecated, so the warnings are
 * silenced for the whole class.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class SystemUiControllerTest {
    /**
     * JUnit builds a new test instance per test method, so each test starts with its own fresh
     * activity and window.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val window = activity.window
    /**
     * Infix "and" binds tighter than "!=", so this masks the bits first and then tests the result
     * for nonzero.
     */
    private fun isSet(flag: Int) = window.decorView.systemUiVisibility and flag != 0

    @Test
    fun statusBarColorSetsOnlyItsOwnFlag() {
        // This unrelated flag is preset so the last assertion can show that changing the icon flag
        // leaves other bits untouched.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // No darkIcons argument is passed, so white turning the light-status flag on and black
        // turning it off shows the flag is derived from the color.
        activity.setStatusBarColor(Color.WHITE)
        assertEquals(Color.WHITE, window.statusBarColor)
        assertTrue(isSet(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR))
        activity.setStatusBarColor(Color.BLACK)
        assertFalse(isSet(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR))
        assertTrue(isSet(View.SYSTEM_UI_FLAG_LAYOUT_STABLE))
    }

    @Test
    fun navigationBarColorSetsAndClearsItsFlag() {
        SystemUiController(window).setNavigationBarColor(Color.GREEN, darkIcons = true)
        assertEquals(Color.GREEN, window.navigationBarColor)
        assertTrue(isSet(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR))
        SystemUiController(window).setNavigationBarColor(Color.GREEN, darkIcons = false)
        assertFalse(isSet(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR))
    }

    @Test
    fun systemBarsColorSetsBothBars() {
        activity.setSystemBarsColor(Color.BLACK, darkIcons = true)
        assertEquals(Color.BLACK, window.statusBarColor)
        assertEquals(Color.BLACK, window.navigationBarColor)
        assertTrue(isSet(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) && isSet(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR))
    }

    @Test
    fun fragmentColorsItsActivityAndNeedsOne() {
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so it already has its activity when the
        // color is applied on the next line.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        fragment.setNavigationBarColor(Color.RED)
        assertEquals(Color.RED, window.navigationBarColor)
        // A fragment never added to an activity makes the call throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { Fragment().setStatusBarColor(Color.RED) }
    }

    @Test
    fun isDarkColorFollowsThreshold() {
        assertFalse(Color.RED.isDarkColor())
        assertTrue(Color.BLACK.isDarkColor())
        // Red counts as light by default but as dark at 0.7, so the result depends on the
        // threshold, not on the color alone.
        assertTrue(Color.RED.isDarkColor(threshold = 0.7f))
    }
}
