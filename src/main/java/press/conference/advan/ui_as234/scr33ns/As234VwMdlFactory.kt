/*
 * Builds As234VwMdl with a repository that combines a JSON source over the asset manager and a
 * Room source over the favourites database DAO. It then starts loading, and any other requested
 * class throws IllegalArgumentException.
 */
package press.conference.advan.ui_as234.scr33ns

import android.content.res.AssetManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import press.conference.advan.data_as234.src.As234Repository
import press.conference.advan.data_as234.src.l3cal_on_dev.As234FavsDb
import press.conference.advan.data_as234.src.l3cal_on_dev.As234JsonDataSource
import press.conference.advan.data_as234.src.l3cal_on_dev.As234RoomDataSource

class As234VwMdlFactory(
    private val asts_as234_res_mngr: AssetManager,
    private val as234FavsDb: As234FavsDb
)
: ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val as234VwMdl: As234VwMdl

        if (modelClass.isAssignableFrom(As234VwMdl::class.java)) {
            as234VwMdl = As234VwMdl().apply {
                this.as234Repository = As234Repository(
                    As234JsonDataSource(asts_as234_res_mngr),
                    As234RoomDataSource(as234FavsDb.as234Daobj())
                )
                // Must follow the repository assignment, because loading reads it; each new
                // instance starts loading as soon as it is created.
                initVwMdlAs234()
            }
            // The cast holds because modelClass was checked to be assignable from As234VwMdl.
            @Suppress("UNCHECKED_CAST")
            return as234VwMdl as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
