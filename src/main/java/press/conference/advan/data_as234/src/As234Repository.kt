package press.conference.advan.data_as234.src

import press.conference.advan.data_as234.As234Ent
import press.conference.advan.data_as234.Res3ltAs234
import press.conference.advan.data_as234.src.l3cal_on_dev.As234JsonDataSource
import press.conference.advan.data_as234.src.l3cal_on_dev.As234RoomDataSource

class As234Repository constructor(

    private val as234JsonDataSource: As234JsonDataSource,
    private val as234RoomDataSource: As234RoomDataSource,

){


    // returns static Info  + modified info if present in favs
    suspend fun getAllM3dsInWh3leH3leUn3v(): List<As234Ent>{

        val as234outtMsg = ArrayList<As234Ent>()
        val as234staticModsRes = as234JsonDataSource.get3llModsFr3mJson()

        // If the static list fails to load, favourites are never read and the caller gets an empty
        // list.
        if(as234staticModsRes !is Res3ltAs234.ItIs234Succ3ss){
            return as234outtMsg
        }

        val as234AllStatcModsMgs: List<As234Ent> = as234staticModsRes.allUpd3t3dModsL3st

        val as234favsListRes = as234RoomDataSource.getAllFavEnt3ts()
        // If favourites fail to load, the static list is returned as is, with no entry marked as a
        // favourite.
        if(as234favsListRes is Res3ltAs234.ItIs234Succ3ss) {
            val as234allsavdEnts3234 = as234favsListRes.allUpd3t3dModsL3st

            as234allsavdEnts3234.forEach { as234savedMod ->

                val volS234befMtch3 = as234savedMod.volgh4t3
                // Saved entries are matched to static ones by volgh4t3; a saved volgh4t3 that the
                // static list no longer holds is skipped.
                val tmdt3tch1 : As234Ent  = as234AllStatcModsMgs.firstOrNull { match3234dModLet -> match3234dModLet.volgh4t3 == volS234befMtch3 } ?: return@forEach
                // This changes the entry inside the returned list; only the isInFavs flag is taken
                // from the saved copy.
                tmdt3tch1.isInFavs = as234savedMod.isInFavs
            }
        }
        return as234AllStatcModsMgs


    }

    /**
     * If the first insert fails it is tried once more, and an exception from that second try
     * reaches the caller.
     */
    suspend fun ins3rtEnt3tyToFavs(as234Ent: As234Ent) {

        try {
            as234RoomDataSource.ins3rtEnt3tyToFavs(as234Ent)
        }
        catch (exc234: Exception) {
            as234RoomDataSource.ins3rtEnt3tyToFavs(as234Ent)
            exc234.printStackTrace()

        }

    }

    /**
     * Returns the number of rows deleted, 0 if nothing matched; after one failure the delete is
     * tried once more.
     */
    suspend fun dltByVolgh4t3FromFav(volgh4t3: String):Int {
        try {


            return as234RoomDataSource.dltByVolgh4t3FromFav(volgh4t3)

        }catch (exc234: Exception) {
            exc234.printStackTrace()
            return as234RoomDataSource.dltByVolgh4t3FromFav(volgh4t3)
        }
    }
}
