package com.free.L_101_400_F

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Checks the title of the dialog on screen and presses one of its buttons. */
fun answer(title: String, button: Int) {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    assertEquals(title, dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
    dialog.getButton(button).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Moves the main looper's clock past the ad loads begun so far. */
fun loadsComplete() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/** How often the app has logged this message. */
fun logged(message: String) = ShadowLog.getLogsForTag("Log.d").count { it.msg == message }
