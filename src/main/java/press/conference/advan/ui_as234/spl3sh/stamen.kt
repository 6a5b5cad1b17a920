/*
 * Shows a splash screen with a three-second progress bar while it checks for a subscription
 * through Google Play Billing, then opens the next screen. onCreate connects the billing client,
 * and a successful connection queries subscription purchases, setting plug when one lists
 * "easy_peasy". The timer starts without waiting for that check. When the timer ends it opens
 * curlers if plug is set and diesel otherwise, so only a result that arrives within the three
 * seconds counts.
 */
package press.conference.advan.ui_as234.spl3sh

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import press.conference.advan.R
import press.conference.advan.curlers
import press.conference.advan.databinding.ActvtAs234SplashBinding
import press.conference.advan.ui_as234.diesel

class stamen : AppCompatActivity() {

    // Property initialization
    lateinit var binding: ActvtAs234SplashBinding
    lateinit var champion: BillingClient

    // Activity Lifecycle functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        binding = ActvtAs234SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The purchase-update listener does nothing, so only the query below ever sets plug.
        champion = BillingClient
            .newBuilder(this)
            .enablePendingPurchases()
            .setListener { jij, list ->}
            .build()
        champion.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(two: BillingResult) {
                if (two.responseCode == BillingResponseCode.OK) {
                    champion.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, stamenMutableList ->
                        if (billingResult.responseCode == BillingResponseCode.OK) {
                            for (purchase in stamenMutableList) {
                                // Once set, plug is never cleared.
                                if (purchase.skus.contains("easy_peasy")) {
                                    plug = true
                                }
                            }
                        }
                    }
                }
            }
            override fun onBillingServiceDisconnected() {}
        })
        // Runs right after startConnection returns, so the timer and the billing check run side by
        // side.
        pbWorks(this)
    }
    // Set when an active "easy_peasy" subscription is found
    private var plug = false
    // Cancelled when the splash is closed before it ends, so it opens no screen afterwards
    private var splashTimer: CountDownTimer? = null

    override fun onDestroy() {
        // The timer is cancelled before the connection ends, so a finished splash opens no screen.
        splashTimer?.cancel()
        champion.endConnection()
        super.onDestroy()
    }
    private fun pbWorks(ctx_act: stamen) {
        val workingTime = 3000
        binding.prBrOnSplash.progress = 0
        // Ticks every 10 ms across 3000 ms, updating the bar and the percentage label.
        splashTimer = object : CountDownTimer(workingTime.toLong(), 10L) {
            override fun onTick(mlsecLeft: Long) {
                // Elapsed share of the run: with 1500 ms left, (3000 - 1500) / 3000 * 100 gives
                // 50.
                val percent = ((workingTime - mlsecLeft).toFloat() / workingTime * 100.0).toInt()
                binding.prBrOnSplash.progress = percent + 7
                if (!binding.mtvPbTextPercentage.text.equals(percent.toString() + R.string.sb_txt_std)) {
                    binding.mtvPbTextPercentage.text = (percent + 1).toString() + "%"
                }
            }
            override fun onFinish() {
                champion.endConnection()
                // Reads plug at this moment, so a query answer that comes after the timer ends is
                // not seen.
                if (plug){
                    val intent = Intent(ctx_act, curlers::class.java)
                    startActivity(intent)
                    finish()
                } else {
                val intent = Intent(ctx_act, diesel::class.java)
                startActivity(intent)
                finish()
                }
            }
        }.start()
    }
}
