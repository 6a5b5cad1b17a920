package press.conference.advan

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import press.conference.advan.data_as234.src.l3cal_on_dev.As234FavsDb
import press.conference.advan.ui_as234.VwPgrFragment

/**
 * The app keeps its open database in a static that outlives one test in Robolectric's shared class
 * loader, while its file is gone with the last test's folder: each test opens its own. The tap
 * guard reads the wall clock, so the last test's taps are waited out too.
 */
fun freshAppState() {
    afterTapGuard()
    val instance = As234FavsDb::class.java.getDeclaredField("as234DbInstnce").apply { isAccessible = true }
    (instance.get(null) as As234FavsDb?)?.close()
    instance.set(null, null)
}

/** Runs the main looper until [done] holds; the app's loads and saves run on other threads. */
fun waitFor(done: () -> Boolean) {
    repeat(500) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}

/** Lets the 250 ms tap guard, which reads the wall clock, pass before the next tap. */
fun afterTapGuard() = Thread.sleep(300)

/** Starts the catalog and waits until the "All" tab shows the mods. */
fun startCurlers(): ActivityController<curlers> {
    val controller = Robolectric.buildActivity(curlers::class.java).setup()
    waitFor { tabList(controller.get(), 0)?.adapter?.itemCount == 20 }
    return controller
}

/** The RecyclerView of tab [position] (0 "All", 1 "Favourites"), once the pager created it. */
fun tabList(activity: curlers, position: Int): RecyclerView? =
    (activity.currentScreen as? VwPgrFragment)?.childFragmentManager?.findFragmentByTag("f$position")?.view?.findViewById(R.id.rv_as234mods)

fun row(list: RecyclerView, position: Int): View {
    list.measure(0, 0)
    list.layout(0, 0, 1000, 4000)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The drawable a star view [id] inside [view] was last given. */
fun starOf(view: View, id: Int) = shadowOf(view.findViewById<ImageView>(id).background).createdFromResId

val curlers.currentScreen: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment!!

/** The volgh4t3 of every favourite row in the app's database. */
fun savedIds(): List<String> {
    var ids = emptyList<String>()
    val app = RuntimeEnvironment.getApplication()
    thread { ids = As234FavsDb.getInstance(app).as234Daobj().getAllFavEntities().map { it.volgh4t3 } }.join()
    return ids
}
