/*
 * Drives the catalog activity under Robolectric. Each test starts from freshAppState, starts the
 * activity through startCurlers, taps stars and rows, and checks star drawables, the Favourites
 * tab and the rows saved in the database. Saves run off the main thread, so every check on the
 * database goes through waitFor, which pumps the main looper and polls. Taps closer together than
 * the 250 ms guard are ignored, so a test that taps twice calls afterTapGuard between the taps;
 * the one exception is the test that checks the guard itself.
 */
package press.conference.advan

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import press.conference.advan.ui_as234.VwPgrFragment
import press.conference.advan.ui_as234.scr33ns.Fr3gmntDet3iled

@RunWith(RobolectricTestRunner::class)
class CatalogTest {

    /**
     * Without this, a test would pick up the previous test's open database instance, whose file
     * went away with that test's folder.
     */
    @Before
    fun setUp() = freshAppState()

    @Test
    fun allTabListsTheTwentyModsWithTitleImageAndStar() {
        val activity = startCurlers().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("All", "Favourites"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        val all = tabList(activity, 0)!!
        assertEquals(20, all.adapter!!.itemCount)
        // row measures and lays out the list at 1000 by 4000, so the first rows have view holders
        // to read.
        val first = row(all, 0)
        assertEquals("Mod 1", first.findViewById<TextView>(R.id.rv_item_title_txt).text.toString())
        // A mod with no database row starts with the unchecked star.
        assertEquals(R.drawable.arts3m_st3r_unch3ckd, starOf(first, R.id.rv_item_star))
        // The image loads asynchronously, so it is polled rather than asserted at once.
        waitFor { first.findViewById<ImageView>(R.id.rv_item_img).drawable != null }
    }

    @Test
    fun rowStarSavesAndDeletesTheFavouriteAndTheFavouritesTabFollows() {
        val activity = startCurlers().get()
        val all = tabList(activity, 0)!!
        // Row index 2 is the third mod, mod_03.mcaddon. Its star flips at once, before the
        // database write that waitFor then polls for.
        row(all, 2).findViewById<ImageView>(R.id.rv_item_star).performClick()
        assertEquals(R.drawable.arts3m_st3r_ch3cked, starOf(row(all, 2), R.id.rv_item_star))
        waitFor { savedIds() == listOf("mod_03.mcaddon") }

        // The Favourites fragment, tag f1, exists only once the pager shows position 1, so
        // tabList(activity, 1) is null before this.
        activity.findViewById<ViewPager2>(R.id.vwpgr2_screens).currentItem = 1
        waitFor { tabList(activity, 1)?.adapter?.itemCount == 1 }
        val favs = tabList(activity, 1)!!
        assertEquals("Mod 3", row(favs, 0).findViewById<TextView>(R.id.rv_item_title_txt).text.toString())

        // Without this wait, the second tap would land within 250 ms of the first and be ignored.
        afterTapGuard()
        row(favs, 0).findViewById<ImageView>(R.id.rv_item_star).performClick()
        // A tap on a star in the Favourites tab must both empty the table and drop the row there.
        // The All tab's star for the same mod then goes back to unchecked.
        waitFor { savedIds().isEmpty() && tabList(activity, 1)!!.adapter!!.itemCount == 0 }
        assertEquals(R.drawable.arts3m_st3r_unch3ckd, starOf(row(all, 2), R.id.rv_item_star))
    }

    @Test
    fun aSavedFavouriteIsMarkedWhenTheCatalogStartsAgain() {
        val first = startCurlers()
        row(tabList(first.get(), 0)!!, 4).findViewById<ImageView>(R.id.rv_item_star).performClick()
        waitFor { savedIds() == listOf("mod_05.mcaddon") }
        // The second activity reads the saved row back. So row 4 (mod_05) comes up checked and its
        // neighbour, row 3, does not.
        first.pause().stop().destroy()

        val again = startCurlers().get()
        assertEquals(R.drawable.arts3m_st3r_ch3cked, starOf(row(tabList(again, 0)!!, 4), R.id.rv_item_star))
        assertEquals(R.drawable.arts3m_st3r_unch3ckd, starOf(row(tabList(again, 0)!!, 3), R.id.rv_item_star))
    }

    @Test
    fun rowOpensTheDetailsWhoseStarSavesAndBackReturnsToTheTabs() {
        val activity = startCurlers().get()
        // A tap on the row background, not on the star, opens the detail screen.
        row(tabList(activity, 0)!!, 1).findViewById<View>(R.id.rv_item_bg).performClick()
        waitFor { activity.currentScreen is Fr3gmntDet3iled }
        val details = activity.currentScreen.requireView()
        assertEquals("Mod 2", details.findViewById<TextView>(R.id.mtv_dtld_title).text.toString())
        assertEquals("Placeholder description of mod 2.", details.findViewById<TextView>(R.id.mtv_dtld_dscrptn).text.toString())
        assertEquals(R.drawable.arts3m_st3r_unch3ckd, starOf(details, R.id.siv_dtld_star))
        waitFor { details.findViewById<ImageView>(R.id.siv_dtld_img).drawable != null }

        afterTapGuard()
        details.findViewById<ImageView>(R.id.siv_dtld_star).performClick()
        // On the detail screen a saved mod shows as234_st3r_str3ke, not the row's
        // arts3m_st3r_ch3cked, so the wait covers both the saved row and that drawable.
        waitFor { savedIds() == listOf("mod_02.mcaddon") && starOf(details, R.id.siv_dtld_star) == R.drawable.as234_st3r_str3ke }

        afterTapGuard()
        details.findViewById<View>(R.id.siv_dtld_on_back).performClick()
        waitFor { activity.currentScreen is VwPgrFragment }
        // Back on the tabs, row 1 now shows the favourite saved from the detail screen.
        assertEquals(R.drawable.arts3m_st3r_ch3cked, starOf(row(tabList(activity, 0)!!, 1), R.id.rv_item_star))
    }

    @Test
    fun recreatedTabsKeepTheirListsAndRestoredDetailsShowTheirModOnceTheListLoads() {
        val first = startCurlers()
        row(tabList(first.get(), 0)!!, 2).findViewById<ImageView>(R.id.rv_item_star).performClick()
        waitFor { savedIds() == listOf("mod_03.mcaddon") }
        // Recreate keeps the view model, so the tabs must come back with their lists. The second
        // recreate happens with Favourites selected, and that tab must return with its one row.
        first.recreate()
        waitFor { tabList(first.get(), 0)?.adapter?.itemCount == 20 }
        first.get().findViewById<ViewPager2>(R.id.vwpgr2_screens).currentItem = 1
        first.recreate()
        waitFor { tabList(first.get(), 1)?.adapter?.itemCount == 1 }

        afterTapGuard()
        row(tabList(first.get(), 0)!!, 1).findViewById<View>(R.id.rv_item_bg).performClick()
        waitFor { first.get().currentScreen is Fr3gmntDet3iled }
        val state = Bundle()
        // Saving into a Bundle and then destroying the controller leaves only the saved state
        // behind.
        first.pause().saveInstanceState(state).stop().destroy()
        // A new activity with a new view model, as after the process was ended in the background.
        val restored = Robolectric.buildActivity(curlers::class.java).setup(state).get()
        val title = restored.currentScreen.requireView().findViewById<TextView>(R.id.mtv_dtld_title)
        // The restored detail screen gets its mod only after the new view model loads the list, so
        // the title is polled.
        waitFor { title.text.toString() == "Mod 2" }
    }

    @Test
    fun aSecondTapWithinTheGuardIsIgnored() {
        val all = tabList(startCurlers().get(), 0)!!
        val star = row(all, 0).findViewById<ImageView>(R.id.rv_item_star)
        star.performClick()
        // This moves only the looper's clock by 200 ms. The guard reads the wall clock, so the
        // second tap falls within 250 ms and is dropped, leaving the star checked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        star.performClick()
        assertEquals(R.drawable.arts3m_st3r_ch3cked, starOf(row(all, 0), R.id.rv_item_star))
        waitFor { savedIds() == listOf("mod_01.mcaddon") }

        afterTapGuard()
        // After afterTapGuard the third tap counts and unchecks the star.
        star.performClick()
        assertEquals(R.drawable.arts3m_st3r_unch3ckd, starOf(row(all, 0), R.id.rv_item_star))
    }
}
