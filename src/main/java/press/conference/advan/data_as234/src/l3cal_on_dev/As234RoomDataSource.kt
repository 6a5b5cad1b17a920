package press.conference.advan.data_as234.src.l3cal_on_dev

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import press.conference.advan.data_as234.As234Ent
import press.conference.advan.data_as234.Res3ltAs234

class As234RoomDataSource  constructor(

    private val as234Daobj: As234EntDao,

    private val as234ioDispr  : CoroutineDispatcher = Dispatchers.IO,

    ) {

    suspend fun getAllFavEnt3ts():  Res3ltAs234<List<As234Ent>>{

      // The DAO methods are blocking, so they run on this dispatcher and not on the caller's
      // thread.
      return  withContext(as234ioDispr) {

            try {
                val listAllG8Ents = as234Daobj.getAllFavEnt3ts()
                Res3ltAs234.ItIs234Succ3ss(listAllG8Ents)

            } catch (exc234: Exception) {
                // A query failure is returned as an error result, which the repository reads as
                // having no favourites.
                Res3ltAs234.As234Err3r(exc234)
            }
        }
    }

    suspend fun ins3rtEnt3tyToFavs(as234oneActMod: As234Ent) {

        withContext(as234ioDispr) {

            try {
                as234Daobj.ins3rtEnt3tyToDb(as234oneActMod)

            } catch (exc234: Exception) {
                // retry the insert once
                as234Daobj.ins3rtEnt3tyToDb(as234oneActMod)

            }
        }
    }

    suspend fun dltByVolgh4t3FromFav(volgh4t3: String) : Int{

        return withContext(as234ioDispr) {

          // Exceptions are not caught here; they reach the repository.
          as234Daobj.dltByVolgh4t3(volgh4t3)

        }

    }

}
