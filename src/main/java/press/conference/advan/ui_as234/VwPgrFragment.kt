/*
 * Shows two tab pages in a ViewPager2, each a FrgmntAs234Mds built from one tab title string id,
 * and links them to a TabLayout through TabLayoutMediator. bindElmnts creates the pages each time
 * the view is created and hands them to the adapter, which returns them by position. The page
 * count and the tab titles both come from as234TAB_TITLES, so their order must match. The other
 * lifecycle callbacks only log under TAG.
 */
package press.conference.advan.ui_as234

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.transition.TransitionInflater
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ArrayList
import press.conference.advan.R
import press.conference.advan.databinding.FrgmntAs234VwpgrBinding
import press.conference.advan.ui_as234.scr33ns.FrgmntAs234Mds

/**
 * Index 0 is the all page and index 1 the favourites page; the mediator looks up each title by
 * page position.
 */
internal val as234TAB_TITLES = arrayOf(
        R.string.tb_txt_all,
        R.string.tb_txt_favs
)

class VwPgrFragment : Fragment() {
    private lateinit var binding: FrgmntAs234VwpgrBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the fade-out runs whenever this fragment is replaced.
        exitTransition = TransitionInflater.from(requireContext())
                .inflateTransition(R.transition.as234_fade_out)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater instead of the passed one; binding is
        // reassigned each time the view is recreated.
        binding = FrgmntAs234VwpgrBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindElmnts()
    }

    private fun bindElmnts(){
        val as234mdstAll = FrgmntAs234Mds(as234TAB_TITLES[0])
        val as234mdstFavs = FrgmntAs234Mds(as234TAB_TITLES[1])

        val as234_scrns = arrayListOf(as234mdstAll, as234mdstFavs)
        // Pages are hosted by childFragmentManager and tied to the fragment's lifecycle, not the
        // view's.
        val as234_vps = VwPgrAdapter(as234_scrns, childFragmentManager, lifecycle)
        val as234_viewPager = binding.vwpgr2Screens
        as234_viewPager.adapter = as234_vps

        val as234_tabLayout = binding.tabs

        // attach must run after the adapter is set, because the mediator builds one tab per
        // adapter item.
        TabLayoutMediator(as234_tabLayout, as234_viewPager){ tab, position ->
            tab.text = resources.getString(as234TAB_TITLES[position])
            // Tab titles come from the @StringRes array above
        }.attach()
    }


    inner class VwPgrAdapter(private val scrnsList: ArrayList<FrgmntAs234Mds>, fm: FragmentManager, as234lifecycle: Lifecycle)
                        : FragmentStateAdapter(fm, as234lifecycle)
                        {
        override fun getItemCount() : Int{
            return scrnsList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the instances built in bindElmnts instead of creating a new fragment on each
            // call.
            return scrnsList[position]
        }
    }

    val TAG = "VwPgrFragment"

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart()")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume()")
    }

    override fun onPause() {
        Log.d(TAG, "onPause()")
        super.onPause()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView()")
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        super.onDestroy()
    }
}
