/*
 * Follows the detail screen's download button through its states. A tap copies
 * compass/mod_02.mcaddon from the assets into the app's external mods folder; the label then reads
 * DOWNLOADING, and after two seconds of looper time it reads INSTALL. Without
 * WRITE_EXTERNAL_STORAGE the tap requests the permission instead, and the copy happens only once
 * onRequestPermissionsResult reports it granted. A tap on INSTALL opens the game's store page
 * while the game is absent, and once the game package is installed it opens the copied file
 * through the FileProvider.
 */
package press.conference.advan

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import press.conference.advan.ui_as234.scr33ns.Fr3gmntDet3iled

/** The detail screen's button: it copies the mod out of the assets, then hands it to the game. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the path is resolved against the current test's application.
     */
    private val modFile get() = File(app.getExternalFilesDir("mods"), "mod_02.mcaddon")

    @Before
    fun setUp() = freshAppState()

    /** The button of the second mod's detail screen, reached from its row in the catalog. */
    private fun detailButton(activity: curlers): TextView {
        row(tabList(activity, 0)!!, 1).findViewById<View>(R.id.rv_item_bg).performClick()
        waitFor { activity.currentScreen is Fr3gmntDet3iled }
        // The row tap just happened, so the guard is waited out before the button is used.
        afterTapGuard()
        return activity.currentScreen.requireView().findViewById(R.id.mtv_dtld_dwnld)
    }

    private fun download(activity: curlers): TextView {
        val button = detailButton(activity)
        // Before any tap the label is the tb_txt_dtld_dwnld string.
        assertEquals(app.getString(R.string.tb_txt_dtld_dwnld), button.text.toString())
        button.performClick()
        return button
    }

    @Test
    fun downloadCopiesTheModAndThenOffersInstall() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        val button = download(startCurlers().get())
        assertEquals("DOWNLOADING", button.text.toString())
        // The copy is already done when the click returns, byte for byte equal to the asset.
        assertArrayEquals(app.assets.open("compass/mod_02.mcaddon").readBytes(), modFile.readBytes())

        // Two seconds of main looper time turn the label to INSTALL.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("INSTALL", button.text.toString())
    }

    @Test
    fun withoutThePermissionTheButtonAsksForItAndCopiesOnceGranted() {
        val activity = startCurlers().get()
        val button = download(activity)
        // No file is written while the permission is missing.
        assertFalse(modFile.exists())
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(WRITE_EXTERNAL_STORAGE), request.requestedPermissions)

        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        // The permission is granted in the shadow first, and then the result is delivered with the
        // request's own code; the copy runs from that callback.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("DOWNLOADING", button.text.toString())
        assertTrue(modFile.exists())
    }

    @Test
    fun installOpensTheModInTheGameOrElseTheGamesStorePage() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        val activity = startCurlers().get()
        val button = download(activity)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        afterTapGuard()
        button.performClick()
        // With no game package installed, the tap opens the game's store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe", shadowOf(activity).nextStartedActivity.dataString)

        // Registering a package named game_pack_name makes the same tap open the file instead.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = app.getString(R.string.game_pack_name) })
        afterTapGuard()
        button.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The file goes out as a content URI under the app's fileprovider authority, typed
        // application/octet-stream and aimed at the game package. It is readable there through
        // FLAG_GRANT_READ_URI_PERMISSION.
        assertEquals("content://press.conference.advan.fileprovider/mods/mod_02.mcaddon", open.dataString)
        assertEquals("application/octet-stream", open.type)
        assertEquals(app.getString(R.string.game_pack_name), open.`package`)
        assertTrue(open.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
