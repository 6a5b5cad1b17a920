package press.conference.advan.ui_as234.scr33ns

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import press.conference.advan.R
import press.conference.advan.curlers
import press.conference.advan.data_as234.As234Ent
import press.conference.advan.databinding.Fr3gm3ntAs234R3vM3dsBinding

/**
 * frgmntType is compared with R.string.tb_txt_favs. If it matches, the fragment shows only
 * favourites and rebuilds its adapter on every update. Otherwise it builds the full list once and
 * then updates single rows.
 */
class FrgmntAs234Mds() : Fragment() {
    // Kept in the arguments, so a fragment the system re-creates with no arguments to its
    // constructor still knows its type.
    constructor(frgmntType: Int) : this() { arguments = Bundle().apply { putInt("frgmntType", frgmntType) } }
    private val frgmntType get() = requireArguments().getInt("frgmntType")

    // Property initialization
    private lateinit var binding: Fr3gm3ntAs234R3vM3dsBinding
    var changedPos = 0
    private lateinit var vwPgrViewModel: As234VwMdl
    var as234modsLocal: List<As234Ent> = mutableListOf()

    var as234firstStart = true
    var changedAs234Mod = As234Ent("d", false)
    /**
     * Holds isInFavs by index from the last list seen, so findChangedMod assumes the list keeps
     * its length and order.
     */
    var isInFavsLocal: MutableList<Boolean> = mutableListOf()

    // Fragment lifecycle functions
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("FrgmntAs234Mds", "onCreateView() ${frgmntType}")

        binding = Fr3gm3ntAs234R3vM3dsBinding.inflate(layoutInflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager keeps this fragment while its view is re-created, and a new view needs its own
        // adapter and its own copy of the stars.
        as234firstStart = true
        isInFavsLocal.clear()

        vwPgrViewModel = (requireActivity() as curlers).getAs234VwMdl()
        vwPgrViewModel.as234mods.observe(viewLifecycleOwner) { pendingAs234s ->

            as234modsLocal = if (frgmntType == R.string.tb_txt_favs) {

                // pendingAs234s holds this same value, so the non-null assertion matches what the
                // observer received.
                vwPgrViewModel.as234mods.value!!
                    .filter { it.isInFavs }.toMutableList()
            } else {
                if (as234firstStart) {
                    vwPgrViewModel.as234mods.value!!
                } else {
                    findChangedMod(vwPgrViewModel.as234mods.value!!)
                }
            }
            // After the first emission of the full list, only the row at changedPos is refreshed,
            // with changedAs234Mod passed as payload.
            if (frgmntType != R.string.tb_txt_favs && !as234firstStart) {
                binding.rvAs234mods.adapter?.notifyItemChanged(changedPos, changedAs234Mod)
            } else {
                as234firstStart = false
                as234modsLocal.forEach { as234Ent ->
                    isInFavsLocal.add(as234Ent.isInFavs)
                }
                binding.rvAs234mods.adapter = As234RvAdapter(this, as234modsLocal,
                    { as234model ->
                        vwPgrViewModel.saveAs234EntToFav(as234model)
                    },
                    { as234modelVlgh4t3 ->
                        vwPgrViewModel.dltByVolgh4t3FromFav(as234modelVlgh4t3)
                    })
            }
        }
    }
    /**
     * If several entries changed, only the last one is kept. If none changed, changedPos and
     * changedAs234Mod keep their earlier values. A list longer than isInFavsLocal throws.
     */
    private fun findChangedMod(updatedMods: List<As234Ent>): List<As234Ent> {
        for (i in 0..updatedMods.size - 1) {
            val changed = isInFavsLocal[i] != updatedMods[i].isInFavs
            if (changed) {
                changedPos = i
                changedAs234Mod = updatedMods[i]
            }
            isInFavsLocal[i] = updatedMods[i].isInFavs
        }
        return updatedMods
    }
}
