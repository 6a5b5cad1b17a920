/*
 * Room database storing As234Ent rows in the file "fav-mods.db", handed out as one cached
 * instance. getInstance returns the cached instance when it is set; otherwise crtNewDb builds one
 * and stores it for later calls. On a schema version change, tables are dropped and recreated
 * instead of migrated, so saved favourites are lost.
 */
package press.conference.advan.data_as234.src.l3cal_on_dev

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import press.conference.advan.data_as234.As234Ent

@Database(entities = [As234Ent::class], version = 1, exportSchema = false)
abstract class As234FavsDb : RoomDatabase() {

    abstract fun as234Daobj(): As234EntDao

    companion object {

        // For the singleton instance
        private var as234DbInstnce: As234FavsDb? = null
        private val as234anyLockObj = Any()

        fun getInstance(as234Contxt: Context): As234FavsDb{
            try {
                // Only the first call builds the database; later calls get the stored instance.
                return as234DbInstnce ?: crtNewDb(as234Contxt)
            }
            catch (exc234: Exception) {
                return as234DbInstnce ?: crtNewDb(as234Contxt)
            }

        }

        private fun crtNewDb(context: Context): As234FavsDb {

            val as234newDb = synchronized(as234anyLockObj) {
                // The builder gets applicationContext, so an Activity passed as the context is not
                // kept alive by the database.
                Room.databaseBuilder(
                    context.applicationContext,
                    As234FavsDb::class.java,
                    "fav-mods.db"
                ).fallbackToDestructiveMigration().build()
            }
            as234DbInstnce = as234newDb

            return as234newDb
        }
    }
}
