/*
 * Resolves the launcher intent through the package manager, opens the activity it names, and
 * prints each visible view of its window, one line per view. The test then checks that the
 * launcher activity is MAIN and that every menu button appears with its label. It also checks that
 * the banner has its text and that exactly one ad load completes after startup.
 */
package com.free.L_101_400_F

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start: resolves the launcher intent as Android does, opens that activity and prints what its
 * screen shows, one line a visible view. `mvn -B -q test -Dtest=StartTest` runs it alone.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensTheMenu() {
        val context = RuntimeEnvironment.getApplication()
        // Restricting the package means only this app's launcher activity can match.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // The !! fails the test when no activity handles the launcher intent.
        val info = context.packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        // The intent is given an explicit class, so the activity starts with the launch intent it
        // would receive from the launcher.
        val activity = Robolectric.buildActivity(type, launch.setClassName(info.packageName, info.name)).setup().get()

        val shown = mutableListOf<String>()
        fun walk(view: View) {
            // isShown is false when the view or any ancestor is hidden, so the whole subtree is
            // skipped.
            if (!view.isShown) return
            val id = if (view.id == View.NO_ID) "-" else activity.resources.getResourceEntryName(view.id)
            // listOfNotNull drops the text part for views that are not TextViews; a button yields
            // a line such as "Button btnDM DEMO".
            shown += listOfNotNull(view.javaClass.simpleName, id, (view as? TextView)?.text).joinToString(" ")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        println(shown.joinToString("\n"))

        assertEquals(MAIN::class.java, type)
        // endsWith is used because each line begins with the view's class name, which these checks
        // do not fix.
        for (line in listOf("btnDM DEMO", "btnTE TRAINING", "btnPE PRACTICE", "btnRE RANDOM", "btnVE VIRTUAL", "btnPAID PAID")) {
            assert(shown.any { it.endsWith(line) }) { line }
        }
        assertEquals("Ad", activity.findViewById<AdView>(R.id.adView).text)
        loadsComplete()
        // Only the load begun at startup has completed, so the message is logged once.
        assertEquals(1, logged("Ad was loaded."))
    }
}
