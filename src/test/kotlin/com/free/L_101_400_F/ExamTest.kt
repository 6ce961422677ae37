/*
 * Runs four checks against each of the fourteen exam activities in turn: each opens a fresh
 * activity through Robolectric and finds the WebView that its Screen entry names. The checks cover
 * the page loaded at start, the refresh and exit dialogs, and the back key. They rely on the
 * shared helpers answer, loadsComplete and logged, and ad results are counted from the debug log.
 * Wherever a count is compared, ShadowLog is cleared first, so that earlier screens in the same
 * loop do not add to it.
 */
package com.free.L_101_400_F

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Each job runs on all 14 exam screens, with the WebView and the page that each one names. */
@RunWith(RobolectricTestRunner::class)
class ExamTest {
    /**
     * Holds what one check needs to know about an activity: its class, the id of its WebView and
     * its asset path, which gives both the expected URL and the file read back from assets.
     */
    private class Screen(val type: Class<out Activity>, val web: Int, val page: String) {
        /**
         * DEMO is the only entry that expects no interstitial, so each ad-related count is 0 for
         * it and 1 for every other screen.
         */
        val hasInterstitial = type != DEMO::class.java
        val url = "file:///android_asset/$page"
        /**
         * setup() drives the activity through create, start and resume, so its views exist and
         * anything begun in those steps is already posted when open returns.
         */
        fun open(): Activity = Robolectric.buildActivity(type).setup().get()
    }

    private val screens = listOf(
        Screen(DEMO::class.java, R.id.webDM, "demo/index.html"),
        Screen(TRAINING_T1::class.java, R.id.webT1, "01_training/training1/index.html"),
        Screen(TRAINING_T2::class.java, R.id.webT2, "01_training/training2/index.html"),
        Screen(TRAINING_T3::class.java, R.id.webT3, "01_training/training3/index.html"),
        Screen(TRAINING_T4::class.java, R.id.webT4, "01_training/training4/index.html"),
        Screen(PRACTICE_P1::class.java, R.id.webP1, "02_practice/practice1/index.html"),
        Screen(PRACTICE_P2::class.java, R.id.webP2, "02_practice/practice2/index.html"),
        Screen(PRACTICE_P3::class.java, R.id.webP3, "02_practice/practice3/index.html"),
        Screen(PRACTICE_P4::class.java, R.id.webP4, "02_practice/practice4/index.html"),
        Screen(RANDOM_R1::class.java, R.id.webR1, "03_random/random1/index.html"),
        Screen(RANDOM_R2::class.java, R.id.webR2, "03_random/random2/index.html"),
        Screen(RANDOM_R3::class.java, R.id.webR3, "03_random/random3/index.html"),
        Screen(RANDOM_R4::class.java, R.id.webR4, "03_random/random4/index.html"),
        Screen(VIRTUAL::class.java, R.id.webVE, "virtual/index.html"))

    /**
     * Clicks the view with this id on the activity's own layout and returns performClick's result,
     * which the tests ignore.
     */
    private fun Activity.press(button: Int) = findViewById<View>(button).performClick()

    @Test
    fun eachScreenLoadsItsBundledPageAndAnInterstitial() {
        for (screen in screens) {
            // The log persists across activities opened in one test, so clearing it here makes the
            // count below belong to this screen alone.
            ShadowLog.clear()
            val activity = screen.open()
            val web = activity.findViewById<WebView>(screen.web)
            // lastLoadedUrl is the last string handed to loadUrl, so this shows the activity
            // loaded its bundled asset rather than some other address.
            assertEquals(screen.url, shadowOf(web).lastLoadedUrl)
            assertTrue(screen.page, web.settings.javaScriptEnabled && web.settings.allowFileAccess)
            // Reads the asset directly: a missing file throws and fails the test, and the heading
            // check rejects an empty page.
            assertTrue(screen.page, activity.assets.open(screen.page).reader().readText().contains("<h1>"))
            // Idles the main looper for two seconds, which is past the one-second delay before an
            // ad load calls back.
            loadsComplete()
            // For TRAINING_T1, for example, hasInterstitial is true, so exactly one load message
            // is expected; for DEMO it is 0.
            assertEquals(screen.page, if (screen.hasInterstitial) 1 else 0, logged("Interstitial Ad was Loaded."))
        }
    }

    @Test
    fun refreshReloadsThePageOnlyOnYes() {
        for (screen in screens) {
            val activity = screen.open()
            val web = shadowOf(activity.findViewById<WebView>(screen.web))
            activity.press(R.id.btnRefresh)
            // Answering No must leave the last loaded URL at the start page.
            answer("REFRESH", BUTTON_NEGATIVE)
            assertEquals(screen.url, web.lastLoadedUrl)
            activity.press(R.id.btnRefresh)
            answer("REFRESH", BUTTON_POSITIVE)
            // Yes reloads through a javascript: URL passed to loadUrl, which is why it shows up as
            // the last loaded URL.
            assertEquals(screen.page, "javascript:window.location.reload(true)", web.lastLoadedUrl)
        }
    }

    @Test
    fun quitFinishesAndShowsTheInterstitialOnceLoaded() {
        for (screen in screens) {
            // The same expected count applies to both exit messages below, because a screen
            // without an interstitial logs neither.
            val expected = if (screen.hasInterstitial) 1 else 0
            ShadowLog.clear()
            // The looper has not been advanced, so this instance's interstitial is still pending
            // when it quits.
            val early = screen.open()
            early.press(R.id.btnBack)
            answer("EXIT", BUTTON_NEGATIVE)
            assertFalse(screen.page, early.isFinishing)
            early.press(R.id.btnBack)
            answer("EXIT", BUTTON_POSITIVE)
            assertTrue(screen.page, early.isFinishing)
            // Only the first Yes logs this; the No before it is expected to leave the screen open
            // without touching the ad.
            assertEquals(screen.page, expected, logged("Interstitial Ad wasn't loaded yet."))

            // The log is not cleared here: the early and late paths log different messages, so
            // their counts do not mix.
            val late = screen.open()
            loadsComplete()
            late.press(R.id.btnBack)
            answer("EXIT", BUTTON_POSITIVE)
            assertTrue(screen.page, late.isFinishing)
            assertEquals(screen.page, expected, logged("Interstitial Ad was showing."))
        }
    }

    @Test
    fun backKeyLeavesEachScreenOpen() {
        for (screen in screens) {
            val activity = screen.open()
            // Sends both the down and the up event, as a real key press does; the screen is
            // expected to stay open, so finishing comes only from the exit dialog's Yes.
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            assertFalse(screen.page, activity.isFinishing)
        }
    }
}
