/*
 * Builds the diesel paywall with its real billing client and checks the offer text, its links and
 * its video, then the buy, privacy and terms buttons. The property builds a new activity for each
 * test, since JUnit creates a new instance per test.
 */
package press.conference.advan

import android.content.Intent
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import press.conference.advan.ui_as234.diesel

/** The paywall under the real billing client, which finds no Play Store here. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    private val paywall = Robolectric.buildActivity(diesel::class.java).setup().get()

    @Test
    fun paywallShowsTheOfferWithPlainLinksAndItsVideoAndBuyWithoutSkuSaysSo() {
        val text = paywall.findViewById<TextView>(R.id.scrrrrrrrr).text
        assertEquals(paywall.getString(R.string.z_txt), text.toString())
        assertTrue(text.contains("$ 30.99"))
        // Every URLSpan in the offer text must draw without an underline: the paint starts
        // underlined and updateDrawState has to clear it.
        val links = (text as Spanned).getSpans(0, text.length, URLSpan::class.java)
        assertTrue(links.isNotEmpty())
        links.forEach { link ->
            val paint = TextPaint().apply { isUnderlineText = true }
            link.updateDrawState(paint)
            assertFalse(paint.isUnderlineText)
        }

        val video = paywall.findViewById<VideoView>(R.id.zero_videoview)
        // The video URI names a resource inside the package. The resources confirm it is of type
        // raw, and its bytes carry "ftyp" at offset 4, the box type that opens ISO media files
        // such as MP4.
        assertEquals("android.resource://press.conference.advan/2131755008", shadowOf(video).videoURIString)
        assertEquals("raw", paywall.resources.getResourceTypeName(2131755008))
        val head = paywall.resources.openRawResource(2131755008).use { it.readNBytes(8) }
        assertEquals("ftyp", String(head, 4, 4))

        paywall.findViewById<View>(R.id.z_gf).performClick()
        // With no SKU details loaded, a tap on buy shows a "No sku" toast.
        assertEquals("No sku", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyAndTermsOpenTheirLinks() {
        // Each button starts a view intent for its own string resource.
        paywall.findViewById<View>(R.id.z_pr).performClick()
        val privacy = shadowOf(paywall).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(paywall.getString(R.string.zprvclink), privacy.dataString)

        paywall.findViewById<View>(R.id.z_trms).performClick()
        val terms = shadowOf(paywall).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(paywall.getString(R.string.ztrmslink), terms.dataString)
    }
}
