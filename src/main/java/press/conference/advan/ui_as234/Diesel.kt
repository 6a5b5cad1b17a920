/*
 * Shows a looping intro video and a subscription offer, and sells the single subscription whose
 * product id is notion through Google Play Billing. onCreate wires the views first, then builds
 * the BillingClient with its purchase listener and connects it. Once setup succeeds, it queries
 * that product, stores the result in zs and rewrites the offer text with the store price. The buy
 * button launches the billing flow only after zs is set. When a purchase of that product is
 * reported and acknowledged, the connection is closed and curlers replaces this screen.
 */
package press.conference.advan.ui_as234

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import pl.droidsonroids.gif.GifTextView
import press.conference.advan.R
import press.conference.advan.curlers

/**
 * Product id used both in the details query and when matching purchases, so both checks follow
 * this one value.
 */
const val notion = "easy_peasy"

class diesel : AppCompatActivity() {

    private lateinit var advance: BillingClient
    private lateinit var billingVideoView: VideoView
    private lateinit var buyButton: GifTextView
    private lateinit var privacyButton: TextView
    private lateinit var termsButton: TextView

    private lateinit var scrollText: TextView

    /**
     * Stays null until the details query returns the matching product; until then the buy button
     * shows a toast instead of launching billing.
     */
    private var zs: SkuDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zero)
        billingVideoView = findViewById(R.id.zero_videoview)

        buyButton = findViewById(R.id.z_gf)
        privacyButton = findViewById(R.id.z_pr)
        termsButton = findViewById(R.id.z_trms)
        scrollText = findViewById(R.id.scrrrrrrrr)


        // Linkify turns addresses and URLs in the text into URLSpan entries; the loop swaps each
        // one for the underline-free subclass at the same start and end, so links still open but
        // draw without an underline.
        Linkify.addLinks(scrollText, Linkify.ALL)
        val spannableString = SpannableString(scrollText.text)
        spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach {
            val start = spannableString.getSpanStart(it)
            val end = spannableString.getSpanEnd(it)
            spannableString.removeSpan(it)
            spannableString.setSpan(URLSpanNoUnderline(it.url), start, end, 0)
        }
        scrollText.text = spannableString

        // Builds an android.resource URI from the package name and the raw resource id so the
        // VideoView plays the clip bundled in the app.
        billingVideoView.setVideoURI(Uri.parse("android." + "resource://" + packageName + "/" + R.raw.zero_video))

        // Looping is set here because the MediaPlayer exists only once preparation finishes; from
        // then on the clip restarts by itself.
        billingVideoView.setOnPreparedListener {
            it.isLooping = true
            it.start()
        }

        // Both link buttons open their URL string with ACTION_VIEW, leaving the choice of app to
        // the system.
        privacyButton.setOnClickListener {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.zprvclink))
                    )
            )
        }

        termsButton.setOnClickListener {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.ztrmslink))
                    )
            )
        }

        // advance is assigned further down in onCreate, but a click can only be dispatched after
        // onCreate returns, so it is initialised by then.
        buyButton.setOnClickListener {
            zs?.let {

                advance.launchBillingFlow(
                        this,
                        BillingFlowParams.newBuilder()
                                .setSkuDetails(it)
                                .build()
                )

            } ?: Toast.makeText(this, "No sku", Toast.LENGTH_SHORT).show()
        }

        // The listener receives the results of launchBillingFlow; anything other than an OK
        // response, or a null purchase list, is ignored.
        advance = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener { koi: BillingResult, purchase: MutableList<Purchase>? ->

                    if (koi.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchase?.forEach {

                            // Only purchases that include notion are acknowledged; other products
                            // in the list are left untouched.
                            if (it.skus.contains(notion)) {
                                advance.acknowledgePurchase(
                                        AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(it.purchaseToken)
                                                .build()
                                ) {
                                    // The connection is closed and the next screen opened only on
                                    // a successful acknowledgement; on failure the user stays here
                                    // with no message.
                                    if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                                        advance.endConnection()
                                        startActivity(
                                                Intent(
                                                        this,
                                                        curlers::class.java
                                                )
                                        )

                                        // Finishing removes the offer from the back stack, so Back
                                        // from curlers does not return here.
                                        this.finish()
                                    }
                                }
                            }
                        }
                    }
                }.build()

        // Connecting is asynchronous and the result arrives in onBillingSetupFinished. A
        // disconnect is only logged and not retried, so zs keeps whatever value it had.
        advance.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        Log.e("logs", "disconnect")
                    }

                    override fun onBillingSetupFinished(
                            koi: BillingResult
                    ) {
                        if (koi.responseCode == BillingClient.BillingResponseCode.OK) {
                            // Asks for the subscription type with a one-item list; the callback
                            // still checks each returned sku against notion before using it.
                            advance.querySkuDetailsAsync(
                                    SkuDetailsParams.newBuilder()
                                            .setType(BillingClient.SkuType.SUBS)
                                            .setSkusList(
                                                    listOf(notion)
                                            )
                                            .build()
                            ) { koi, sku ->
                                if (koi.responseCode == BillingClient.BillingResponseCode.OK) {
                                    sku?.forEach {
                                        if (it.sku == notion) {
                                            zs = it
                                            // Put the store price in place of the placeholder price
                                            scrollText.text = getString( R.string.z_txt ).replace("$ 30.99", it.price)
                                            // Setting the new text drops the earlier spans, so
                                            // links are found and stripped of underlines again by
                                            // the same steps as in onCreate.
                                            Linkify.addLinks(scrollText, Linkify.ALL)
                                            val spannableString = SpannableString(scrollText.text)
                                            spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach {
                                                val start = spannableString.getSpanStart(it)
                                                val end = spannableString.getSpanEnd(it)
                                                spannableString.removeSpan(it)
                                                spannableString.setSpan(URLSpanNoUnderline(it.url), start, end, 0)
                                            }
                                            scrollText.text = spannableString
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        )
    }


    // Link span drawn without an underline
    private class URLSpanNoUnderline(url: String) : URLSpan(url) {
        /**
         * super applies the link colour and underline first; clearing the underline afterwards
         * keeps the colour. Reversing the two lines would bring the underline back.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

}
