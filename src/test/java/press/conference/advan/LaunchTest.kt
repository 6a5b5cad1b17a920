/*
 * Starts the app from the manifest's launch intent and follows the splash screen into the paywall.
 * After 1.5 s of looper time the progress bar must sit between 50 and 60, with the label showing
 * the bar's value less 6. After 3.1 s in total, the splash must have started diesel and be
 * finishing. The paywall is then built from that intent.
 */
package press.conference.advan

import android.app.Activity
import android.content.Intent
import android.widget.ProgressBar
import android.widget.TextView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import press.conference.advan.ui_as234.diesel

/** Starts the app as Android does, from the manifest's launcher entry, and follows it. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun splashCountsThreeSecondsThenOpensThePaywall() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        println("Launcher: ${launcher.name}")

        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val progress = splash.findViewById<ProgressBar>(R.id.pr_br_on_splash).progress
        assertTrue("progress $progress", progress in 50..60)
        // For example, a bar at 55 must show "49%".
        assertEquals("${progress - 6}%", splash.findViewById<TextView>(R.id.mtv_pb_text_percentage).text.toString())

        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS)
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(diesel::class.java.name, next.component!!.className)
        // The splash finishes itself after starting the paywall.
        assertTrue(splash.isFinishing)

        val paywall = Robolectric.buildActivity(diesel::class.java, next).setup().get()
        println("Landed on: ${paywall.javaClass.name}, showing \"${paywall.findViewById<TextView>(R.id.scrrrrrrrr).text}\"")
    }
}
