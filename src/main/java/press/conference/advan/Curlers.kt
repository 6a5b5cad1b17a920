/*
 * Debounces View clicks through one shared timestamp, and hosts an activity that inflates its
 * layout and builds a view model from assets and a database instance; getAs234VwMdl needs onCreate
 * to have run first.
 */
package press.conference.advan

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import press.conference.advan.data_as234.src.l3cal_on_dev.As234FavsDb
import press.conference.advan.databinding.Act3vt3As234Binding
import press.conference.advan.ui_as234.scr33ns.As234VwMdl
import press.conference.advan.ui_as234.scr33ns.As234VwMdlFactory

/**
 * Shared by every view using the extension, so a tap accepted anywhere blocks taps on all views
 * for the interval.
 */
private var as234lastTapTime = 0L

fun View.setOnDelayClcklistnr( as234debIntMs: Int = 250,
                        as234lsnrFun: (View) -> Unit) {

    this.setOnClickListener {
        val now = System.currentTimeMillis()
        when {
            // With 250 ms, an accepted tap at 1000 and a next tap at 1200 gives 200, so it is
            // ignored; a tap at 1300 gives 300, so it runs.
            now - as234lastTapTime > as234debIntMs ->
                try {
                    as234lastTapTime = now
                    as234lsnrFun(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            else -> Unit
        }
    }
}

class curlers : AppCompatActivity() {
    private lateinit var binding: Act3vt3As234Binding
    private lateinit var vwPgrViewModel: As234VwMdl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = Act3vt3As234Binding.inflate(layoutInflater)

        setContentView(binding.root)

        vwPgrViewModel = ViewModelProvider(
            this, As234VwMdlFactory(assets,
                As234FavsDb.getInstance(this)
            )
        )[As234VwMdl::class.java]
    }



    fun getAs234VwMdl(): As234VwMdl {
        try {
            return vwPgrViewModel
        } catch (e: Exception) {
            return vwPgrViewModel
        }
    }



}
