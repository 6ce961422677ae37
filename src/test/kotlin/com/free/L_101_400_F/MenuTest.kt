/*
 * Drives the main menu and its three sub-menus: the DEMO button, four buttons gated by a reward
 * dialog, the PAID button, and every sub-menu button. Each test gets a fresh MAIN built in a
 * field, because JUnit creates a new instance for each test method. Started activities are read
 * one at a time from Robolectric's queue. Ad outcomes are counted from the debug log, with
 * loadsComplete advancing the clock far enough for pending loads to call back.
 */
package com.free.L_101_400_F

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * Built with setup(), so the menu's first rewarded load is already posted when a test begins.
     */
    private val menu = Robolectric.buildActivity(MAIN::class.java).setup().get()

    /**
     * nextStartedActivity removes the intent it returns and gives null when none is queued, so
     * each call sees only starts made since the last one.
     */
    private fun started() = shadowOf(menu).nextStartedActivity

    @Test
    fun demoOpensAtOnceAndBeginsAnotherRewardedLoad() {
        menu.findViewById<View>(R.id.btnDM).performClick()
        assertEquals(DEMO::class.java.name, started().component!!.className)
        // DEMO is not gated: no dialog is expected before it opens.
        assertNull(ShadowDialog.getLatestDialog())
        loadsComplete()
        // Two loads complete, one begun when the menu opened and one begun by the click, so the
        // message is logged twice.
        assertEquals(2, logged("Ad was loaded."))
    }

    @Test
    fun gatedMenusOpenOnOkAndShowTheRewardedAdOnceLoaded() {
        val gates = listOf(R.id.btnTE to TRAINING::class.java, R.id.btnPE to PRACTICE::class.java,
            R.id.btnRE to RANDOM::class.java, R.id.btnVE to VIRTUAL::class.java)
        // All four gates share one menu, so ad state and the log carry over from one gate to the
        // next; the clear below resets only the counts.
        for ((id, screen) in gates) {
            val button = menu.findViewById<View>(id)
            button.performClick()
            answer("Reward Contents", BUTTON_NEGATIVE)
            // No must start nothing, so the queue stays empty.
            assertNull(started())

            // The pending load finishes before Yes is pressed, so the reward path is taken rather
            // than the not-ready path.
            loadsComplete()
            ShadowLog.clear()
            button.performClick()
            answer("Reward Contents", BUTTON_POSITIVE)
            assertEquals(screen.name, started().component!!.className)
            // The show reports the reward and then the dismissal, so each message appears exactly
            // once after the clear.
            assertEquals(1, logged("User earned the reward."))
            assertEquals(1, logged("Ad dismissed fullscreen content."))

            // The shown ad was dropped and the next one has not loaded yet: the screen opens all the same.
            button.performClick()
            answer("Reward Contents", BUTTON_POSITIVE)
            assertEquals(screen.name, started().component!!.className)
            // The ad was not ready, so only this message is added; the earlier counts stay at one
            // each.
            assertEquals(1, logged("Rewarded ad wasn't ready yet."))
        }
    }

    @Test
    fun paidOpensTheStoreListing() {
        menu.findViewById<View>(R.id.btnPAID).performClick()
        val intent = started()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // PAID opens a view intent for the paid app's store page instead of an activity of this
        // app.
        assertEquals("https://play.google.com/store/apps/details?id=com.paid.L_101_400_P", intent.dataString)
    }

    @Test
    fun subMenusOpenTheirFourScreens() {
        val subMenus = mapOf(
            TRAINING::class.java to listOf(R.id.btnT1 to TRAINING_T1::class.java, R.id.btnT2 to TRAINING_T2::class.java,
                R.id.btnT3 to TRAINING_T3::class.java, R.id.btnT4 to TRAINING_T4::class.java),
            PRACTICE::class.java to listOf(R.id.btnP1 to PRACTICE_P1::class.java, R.id.btnP2 to PRACTICE_P2::class.java,
                R.id.btnP3 to PRACTICE_P3::class.java, R.id.btnP4 to PRACTICE_P4::class.java),
            RANDOM::class.java to listOf(R.id.btnR1 to RANDOM_R1::class.java, R.id.btnR2 to RANDOM_R2::class.java,
                R.id.btnR3 to RANDOM_R3::class.java, R.id.btnR4 to RANDOM_R4::class.java))
        for ((type, buttons) in subMenus) {
            // Each sub-menu is built as its own activity, separate from the menu used in the other
            // tests.
            val subMenu = Robolectric.buildActivity(type).setup().get()
            // The text reads "Ad" only after loadAd has run on the banner during setup.
            assertEquals("Ad", subMenu.findViewById<AdView>(R.id.adView).text)
            // The title must equal the class's simple name, for example "TRAINING".
            assertEquals(type.simpleName, subMenu.findViewById<TextView>(R.id.textView).text)
            for ((button, screen) in buttons) {
                subMenu.findViewById<View>(button).performClick()
                // Reads from the sub-menu's shadow, since the sub-menu, not MAIN, started the
                // screen.
                assertEquals(screen.name, shadowOf(subMenu).nextStartedActivity.component!!.className)
            }
        }
    }
}
