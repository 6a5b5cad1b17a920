/*
 * Keeps the list of entities with their favourite flags in LiveData, loaded on the IO dispatcher
 * from the repository. The repository must be assigned before initVwMdlAs234 runs, and the list
 * must be loaded before the save and delete methods can update it. Saving marks the matching entry
 * in memory and posts it before inserting into the repository. Deleting works on the repository
 * first and clears the in-memory flag only when exactly one row was removed.
 */
package press.conference.advan.ui_as234.scr33ns

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import press.conference.advan.data_as234.As234Ent
import press.conference.advan.data_as234.src.As234Repository

class As234VwMdl
: ViewModel() {

    // If this is unset when a coroutine reaches it, the access throws and the surrounding catch
    // only prints the trace.
    lateinit var as234Repository: As234Repository

    val as234mods: MutableLiveData<List<As234Ent>> by lazy { MutableLiveData<List<As234Ent>>() }

    fun initVwMdlAs234() {

        // Prints any throwable that escapes a coroutine launched with it, including non-Exception
        // errors the inner try does not catch.
        val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
            }
        }

        Log.d("Vwmdl", "initVwMdlAs234()")
        // Runs on the IO dispatcher for the repository reads, which is why the result is delivered
        // with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO + handler) {
            try {
                Log.d("Vwmdl", "viewModelScope.launch()")
                val as234lst = as234Repository.getAllModsWithFavs()
                as234mods.postValue(as234lst)
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveAs234EntToFav(as234Ent: As234Ent) {
        Log.d("Vwmdl", "saveAs234EntToFav()")
        viewModelScope.launch {
            Log.d("Vwmdl", "viewModelScope.launch()")
            try {
                // Throws if nothing has been posted yet; the catch then prints it and nothing is
                // saved.
                val as234lst = as234mods.value!!
                // first throws NoSuchElementException when no entry has that key, so the insert
                // below is skipped as well.
                as234lst.first {
                    it.volgh4t3 == as234Ent.volgh4t3
                }.isInFavs = true
                as234mods.postValue(as234lst)
                as234Repository.insertEntityToFavs(as234Ent)
                Log.d("FrgmntAs234MdsVwMdl", "saveAs234EntToFav()")
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dltByVolgh4t3FromFav(volgh4t3: String) {
        viewModelScope.launch {
            try {
                val dltdRows = as234Repository
                    .dltByVolgh4t3FromFav(volgh4t3)
                // Zero deleted rows, meaning the key was not stored, leaves the list unchanged.
                if (dltdRows == 1) {
                    val as234EntLst = as234mods.value!!
                    as234EntLst.first { it.volgh4t3 == volgh4t3 }
                        .isInFavs = false
                    as234mods.postValue(as234EntLst)
                    Log.d("FrgmntAs234MdsVwMdl", "deleteModFromFav()")

                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



}
