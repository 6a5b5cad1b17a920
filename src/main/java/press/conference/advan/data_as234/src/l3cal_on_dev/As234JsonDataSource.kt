/*
 * Builds the static entry list from the bundled asset fact.json, with both boolean flags on every
 * entry set to false. jsonStringFromAssets reads the whole asset as UTF-8 text and returns null on
 * an IOException. getAllModsFromJson parses that text, reads keys "0" through "19" under
 * "volgh4_list", and wraps the list in As234Success, or returns As234Error on a JSONException.
 */
package press.conference.advan.data_as234.src.l3cal_on_dev

import android.content.res.AssetManager
import java.io.IOException
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject
import press.conference.advan.data_as234.As234Ent
import press.conference.advan.data_as234.As234Result

class As234JsonDataSource(
    private val asstsResMngr: AssetManager
){
    // Reads the first 20 entries of "volgh4_list" from the bundled json asset
    fun getAllModsFromJson(): As234Result<List<As234Ent>>{
        val as234inpJsonFilNam = "fact.json"

        try {
            val as234listOfModList = ArrayList<As234Ent>()
            val as234jsonString: String? = jsonStringFromAssets(as234inpJsonFilNam)
            val as234jsonObj: JSONObject = JSONObject(as234jsonString).getJSONObject("volgh4_list")

            // Entries are keyed by their index "0".."19"
            for (i in 0 until 20) {
                // A missing key among "0".."19", or a missing field below, throws JSONException,
                // so one bad entry turns the whole result into As234Error. Keys from "20" upward
                // are never read.
                val as234individualJsonObj: JSONObject = as234jsonObj.getJSONObject(i.toString())

                // Extract the value from JSONObject to string
                val as234volgh4t3: String = as234individualJsonObj.getString("volgh4t3")
                val as234title: String = as234individualJsonObj.getString("volgh4d4")
                val as234description: String = as234individualJsonObj.getString("volgh4i1")
                val as234imageFile: String  = as234individualJsonObj.getString("volgh4f2")

                // JSON fields map to constructor positions: volgh4t3 first, then volgh4d4,
                // volgh4i1 and volgh4f2 after the two false flags.
                as234listOfModList.add( As234Ent(as234volgh4t3, false, false, as234title, as234description, as234imageFile) )

            }

            return As234Result.As234Success(as234listOfModList)

        } catch (as234JsonExpLoad: JSONException) {
            return As234Result.As234Error(as234JsonExpLoad)
        }

    }

    private fun jsonStringFromAssets(as234JsonFileName: String): String? {
        var json: String? = null

        try {
            val as234input: InputStream? = asstsResMngr.open(as234JsonFileName)
            // The buffer is sized by available() and filled with a single read call.
            val as234ByteFile = ByteArray(as234input!!.available())

            as234input.read(as234ByteFile)
            as234input.close()

            json = String(as234ByteFile, Charsets.UTF_8)

        } catch (as234exc: IOException) {

            as234exc.printStackTrace()

            // The null text then goes to the JSONObject constructor in getAllModsFromJson.
            return null
        }

        return json
    }

}
