/*
 * Merges the fixed entry list read from the bundled JSON asset with the favourite flags saved in
 * the Room table, and passes favourite inserts and deletes through to the Room source.
 * getAllModsWithFavs loads the static list first and returns an empty list if that load fails.
 * Otherwise it copies isInFavs from each stored row onto the static entry with the same volgh4t3
 * and returns the static list. Stored rows only supply the flag; every other field of the result
 * comes from the JSON.
 */
package press.conference.advan.data_as234.src

import press.conference.advan.data_as234.As234Ent
import press.conference.advan.data_as234.As234Result
import press.conference.advan.data_as234.src.l3cal_on_dev.As234JsonDataSource
import press.conference.advan.data_as234.src.l3cal_on_dev.As234RoomDataSource

class As234Repository constructor(

    private val as234JsonDataSource: As234JsonDataSource,
    private val as234RoomDataSource: As234RoomDataSource,

){


    // returns static Info  + modified info if present in favs
    suspend fun getAllModsWithFavs(): List<As234Ent>{

        // Empty result handed back when the JSON load does not succeed.
        val as234noMods = ArrayList<As234Ent>()
        val as234staticModsRes = as234JsonDataSource.getAllModsFromJson()

        if(as234staticModsRes !is As234Result.As234Success){
            return as234noMods
        }

        val as234allStaticMods: List<As234Ent> = as234staticModsRes.allUpdatedModsList

        val as234favsListRes = as234RoomDataSource.getAllFavEntities()
        // A failed favourites read is not an error here: the static list is returned without any
        // flags copied onto it.
        if(as234favsListRes is As234Result.As234Success) {
            val as234allSavedEnts = as234favsListRes.allUpdatedModsList

            as234allSavedEnts.forEach { as234savedMod ->

                val as234savedVolgh4t3 = as234savedMod.volgh4t3
                // Saved entries are matched to static ones by volgh4t3; a saved volgh4t3 that the
                // static list no longer holds is skipped.
                val as234matchedMod : As234Ent  = as234allStaticMods.firstOrNull { as234staticMod -> as234staticMod.volgh4t3 == as234savedVolgh4t3 } ?: return@forEach
                // Changes the static entry in place. For example, with static "a" and "b" and a
                // stored "b" flagged true, the result has "b" true and "a" keeps its JSON value.
                as234matchedMod.isInFavs = as234savedMod.isInFavs
            }
        }
        return as234allStaticMods


    }

    suspend fun insertEntityToFavs(as234Ent: As234Ent) {

        try {
            as234RoomDataSource.insertEntityToFavs(as234Ent)
        }
        catch (exc234: Exception) {
            // If the first insert throws, the insert runs once more before the trace is printed,
            // and an exception from that second call reaches the caller.
            as234RoomDataSource.insertEntityToFavs(as234Ent)
            exc234.printStackTrace()

        }

    }

    /**
     * Returns the DAO's deleted-row count, 0 when no saved row has this volgh4t3. A thrown first
     * attempt leads to one more call, whose exception propagates.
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
