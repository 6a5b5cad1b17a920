/*
 * Runs the favourites DAO calls on the injected dispatcher, Dispatchers.IO by default, so callers
 * need not leave the main thread. The read wraps its rows in As234Success and turns any exception
 * into As234Error. The insert makes a second attempt after a failure. The delete passes the DAO's
 * count and exceptions straight through.
 */
package press.conference.advan.data_as234.src.l3cal_on_dev

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import press.conference.advan.data_as234.As234Ent
import press.conference.advan.data_as234.As234Result

class As234RoomDataSource  constructor(

    private val as234Daobj: As234EntDao,

    private val as234ioDispr  : CoroutineDispatcher = Dispatchers.IO,

    ) {

    suspend fun getAllFavEntities():  As234Result<List<As234Ent>>{

      return  withContext(as234ioDispr) {

            try {
                val as234allFavEnts = as234Daobj.getAllFavEntities()
                As234Result.As234Success(as234allFavEnts)

            } catch (exc234: Exception) {
                As234Result.As234Error(exc234)
            }
        }
    }

    suspend fun insertEntityToFavs(as234oneActMod: As234Ent) {

        withContext(as234ioDispr) {

            try {
                as234Daobj.insertEntityToDb(as234oneActMod)

            } catch (exc234: Exception) {
                // retry the insert once
                as234Daobj.insertEntityToDb(as234oneActMod)

            }
        }
    }

    suspend fun dltByVolgh4t3FromFav(volgh4t3: String) : Int{

        return withContext(as234ioDispr) {

          // Count of rows removed, 0 when none match.
          as234Daobj.dltByVolgh4t3(volgh4t3)

        }

    }

}
