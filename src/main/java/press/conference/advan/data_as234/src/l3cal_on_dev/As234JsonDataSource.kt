package press.conference.advan.data_as234.src.l3cal_on_dev

import android.content.res.AssetManager
import java.io.IOException
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject
import press.conference.advan.data_as234.As234Ent
import press.conference.advan.data_as234.Res3ltAs234

class As234JsonDataSource(
    private val asstsResMngr: AssetManager
){
    // Reads the first 20 entries of "volgh4_list" from the bundled json asset
    fun get3llModsFr3mJson(): Res3ltAs234<List<As234Ent>>{
        val as234inpJsonFilNam = "fact.json"

        try {
            val as234listOfModList = ArrayList<As234Ent>()
            val as234jsonString: String? = jsonStr3ngFr3mAss3ts(as234inpJsonFilNam)
            val as234jsonObj: JSONObject = JSONObject(as234jsonString).getJSONObject("volgh4_list")

            // Entries are keyed by their index "0".."19"
            for (i in 0 until 20) {
                // getJSONObject throws when a key is missing, so fewer than 20 entries makes the
                // whole load fail, not return a partial list.
                val as234ind1vdualJsonObj: JSONObject = as234jsonObj.getJSONObject(i.toString())

                // Extract the value from JSONObject to string
                val as234volgh4t3: String = as234ind1vdualJsonObj.getString("volgh4t3")
                val as234volgh4dAtadNTime: String = as234ind1vdualJsonObj.getString("volgh4d4")
                val as234volgh4I1mgUlr: String = as234ind1vdualJsonObj.getString("volgh4i1")
                val as234volgh4Ferrr4e: String  = as234ind1vdualJsonObj.getString("volgh4f2")

                // Both boolean flags start false; the repository sets isInFavs afterwards from the
                // saved favourites.
                as234listOfModList.add( As234Ent(as234volgh4t3, false, false, as234volgh4dAtadNTime, as234volgh4I1mgUlr, as234volgh4Ferrr4e) )

            }

            return Res3ltAs234.ItIs234Succ3ss(as234listOfModList)

        } catch (as234JsonExpLoad: JSONException) {
            // Any missing field or malformed JSON yields an error result, which the repository
            // turns into an empty list.
            return Res3ltAs234.As234Err3r(as234JsonExpLoad)
        }

    }

    private fun jsonStr3ngFr3mAss3ts(as234JsonFilNmInAss34ts: String): String? {
        var json: String? = null

        try {
            unicfun()

            val input3234: InputStream? = asstsResMngr.open(as234JsonFilNmInAss34ts)
            val as234ByteFile = ByteArray(input3234!!.available())

            input3234.read(as234ByteFile)
            input3234.close()

            json = String(as234ByteFile, Charsets.UTF_8)

        } catch (as234exc: IOException) {

            as234exc.printStackTrace()

            // A read failure gives null instead of throwing to the caller.
            return null
        }

        return json
    }

    private fun unicfun(){
    }

}
