/*
 * Checks the rules under the catalog screen: what loading fact.json through the repository yields,
 * what deleting a favourite that was never saved does, and how the list treats a saved id that
 * matches no mod. The first test builds its own assets from a JSON string and calls
 * As234Repository directly under runBlocking. The other two go through the activity and read the
 * table with savedIds.
 */
package press.conference.advan

import android.content.res.AssetManager
import android.widget.ImageView
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import press.conference.advan.data_as234.As234Ent
import press.conference.advan.data_as234.src.As234Repository
import press.conference.advan.data_as234.src.l3cal_on_dev.As234FavsDb
import press.conference.advan.data_as234.src.l3cal_on_dev.As234JsonDataSource
import press.conference.advan.data_as234.src.l3cal_on_dev.As234RoomDataSource

/** The rules under the catalog: what a broken fact.json loads, what deleting nothing does, and a stale favourite. */
@RunWith(RobolectricTestRunner::class)
class DataRulesTest {

    /**
     * Holds the one-entry zip that assetsWithFact writes.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshAppState()

    /** Assets that hold only this fact.json, read the way the app reads its own. */
    private fun assetsWithFact(json: String): AssetManager {
        val apk = folder.newFile()
        // The zip holds a single entry, assets/fact.json, with the given text.
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("assets/fact.json")); it.write(json.toByteArray()) }
        return AssetManager::class.java.getConstructor().newInstance().also {
            // addAssetPath is reached through reflection because it is not public API. The new
            // AssetManager then serves the zip's fact.json to As234JsonDataSource the way the
            // packaged file is served.
            AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(it, apk.path)
        }
    }

    /**
     * The repository pairs the custom assets with the app's own favourites table.
     */
    private fun loadCatalog(json: String) = runBlocking {
        As234Repository(
            As234JsonDataSource(assetsWithFact(json)),
            As234RoomDataSource(As234FavsDb.getInstance(app).as234Daobj())
        ).getAllModsWithFavs()
    }

    @Test
    fun aCatalogWithFewerThanTwentyModsOrAMissingFieldLoadsNothing() {
        val fact = app.assets.open("fact.json").reader().readText()
        // The packaged file yields 20 mods.
        assertEquals(20, loadCatalog(fact).size)

        // Removing key 19 from volgh4_list leaves nineteen entries, and the result is then empty
        // rather than partial.
        val nineteen = JSONObject(fact).apply { getJSONObject("volgh4_list").remove("19") }
        assertTrue(loadCatalog(nineteen.toString()).isEmpty())

        // Dropping volgh4d4 from a single entry, key 7, likewise empties the whole result.
        val noTitle = JSONObject(fact).apply { getJSONObject("volgh4_list").getJSONObject("7").remove("volgh4d4") }
        assertTrue(loadCatalog(noTitle.toString()).isEmpty())
    }

    @Test
    fun deletingAModNeverSavedDeletesNoRowAndChangesNoStar() {
        val activity = startCurlers().get()
        val all = tabList(activity, 0)!!
        row(all, 0).findViewById<ImageView>(R.id.rv_item_star).performClick()
        waitFor { savedIds() == listOf("mod_01.mcaddon") }

        // Deleting mod_06.mcaddon, which was never saved, reports 0 rows. The saved mod_01 row,
        // its checked star and row 5's unchecked star all stay as they were.
        assertEquals(0, runBlocking { activity.getAs234VwMdl().as234Repository.dltByVolgh4t3FromFav("mod_06.mcaddon") })

        assertEquals(listOf("mod_01.mcaddon"), savedIds())
        assertEquals(R.drawable.arts3m_st3r_ch3cked, starOf(row(all, 0), R.id.rv_item_star))
        assertEquals(R.drawable.arts3m_st3r_unch3ckd, starOf(row(all, 5), R.id.rv_item_star))
    }

    @Test
    fun aSavedFavouriteThatTheListNoLongerHoldsIsSkipped() {
        val dao = As234FavsDb.getInstance(app).as234Daobj()
        // Rows are inserted on a separate thread, joined before the activity starts. gone.mcaddon
        // matches no mod in the list.
        thread { listOf("gone.mcaddon", "mod_04.mcaddon").forEach { dao.insertEntityToDb(As234Ent(it, true)) } }.join()
        val all = tabList(startCurlers().get(), 0)!!
        // The unmatched id does not stop the catalog from loading and marking row 3,
        // mod_04.mcaddon.
        assertEquals(R.drawable.arts3m_st3r_ch3cked, starOf(row(all, 3), R.id.rv_item_star))
    }
}
