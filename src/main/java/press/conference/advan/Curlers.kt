package press.conference.advan

import android.view.View

/**
 * Shared by every view, so one tap blocks taps on all views for the interval.
 */
private var as234lastTapTsh = 0L

fun View.setOnDelayClcklistnr( as234debIntMs: Int = 250,
                        as234lsnrFun: (View) -> Unit) {

    this.setOnClickListener {
        val now = System.currentTimeMillis()
        when {
            now - as234lastTapTsh > as234debIntMs ->
                try {
                    as234lastTapTsh = now
                    as234lsnrFun(it)
                } catch (nvr: Exception) {
                    nvr.printStackTrace()
                }

            else -> Unit
        }
    }
}
