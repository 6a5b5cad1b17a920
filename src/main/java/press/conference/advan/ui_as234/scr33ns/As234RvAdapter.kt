/*
 * Binds a fixed list of As234Ent items to rows that show a title, an image loaded by Glide from
 * the app's asset folder, and a favourite star. Tapping a row navigates from the hosting fragment
 * to a detail destination, passing the item's volgh4t3 in a bundle. Tapping the star flips
 * isInFavs on the item, redraws the star, and hands the change to the save or delete callback.
 * Partial rebinds that carry an As234Ent payload refresh only the star and listeners and skip the
 * image load.
 */
package press.conference.advan.ui_as234.scr33ns

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import press.conference.advan.R
import press.conference.advan.data_as234.As234Ent
import press.conference.advan.setOnDelayClcklistnr

class As234RvAdapter
(
    val frgmntAs234Mds: FrgmntAs234Mds,
    private val as234modsLocal: List<As234Ent>,
    val onclickSaveFun: (As234Ent) -> Unit,
    val onclickDeleteFun: (String) -> Unit,
)
    : RecyclerView.Adapter<As234RvAdapter.As234RvVwHldr>() {

    inner class As234RvVwHldr(view: View)
        : RecyclerView.ViewHolder(view) {

        private val as234rvItemBg               = view.findViewById<ConstraintLayout> (R.id.rv_item_bg)
        private val as234title                  = view.findViewById<MaterialTextView> (R.id.rv_item_title_txt)
        private val as234image                  = view.findViewById<ShapeableImageView> (R.id.rv_item_img)
        private val starAs234             = view.findViewById<ShapeableImageView> (R.id.rv_item_star)

        fun fillVwWithContent(as234mod: As234Ent) {

            as234title.text = as234mod.volgh4d4

            Glide.with(frgmntAs234Mds.requireContext())
                .load("file:///android_asset/colour/" + as234mod.volgh4f2)
                .centerCrop()
                .into(as234image)

            setStarBg(as234mod)
            setListnrs(as234mod)
        }

        /**
         * Leaves the title and image as they were last drawn, so only favourite state and click
         * targets change.
         */
        fun fillVwWithContentWhenNotified(as234mod: As234Ent) {

            setStarBg(as234mod)
            setListnrs(as234mod)
        }

        /**
         * Listeners are set again on every bind because holders are recycled, and each closure
         * must capture the entity currently shown.
         */
        private fun setListnrs(as234mod: As234Ent) {

            as234rvItemBg.setOnDelayClcklistnr {
                val bundle = Bundle()
                bundle.putString("as234modID", as234mod.volgh4t3)
                frgmntAs234Mds.findNavController().navigate(R.id.action_vwPgrFragment_to_frgmntDeatiled, bundle)
            }
            
            starAs234.setOnDelayClcklistnr {
                Log.d("Adapter", "star.setOnDelayClcklistnr()")
                // The flag flips before either callback, so the icon changes at once without
                // waiting for the view model.
                as234mod.isInFavs = !as234mod.isInFavs
                setStarBg(as234mod)
                // After the flip, true means the item just became a favourite and is saved; false
                // means it is deleted by key.
                if (as234mod.isInFavs) onclickSaveFun(as234mod)
                else onclickDeleteFun(as234mod.volgh4t3)
            }
        }

        fun setStarBg(as234mod: As234Ent) {
            if (as234mod.isInFavs) starAs234.setBackgroundResource(R.drawable.arts3m_st3r_ch3cked)
            else starAs234.setBackgroundResource(R.drawable.arts3m_st3r_unch3ckd)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): As234RvVwHldr {
        val as234itemView = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_as234, parent, false)
        return As234RvVwHldr(as234itemView)
    }

    override fun getItemCount(): Int = as234modsLocal.size

    override fun onBindViewHolder(holder: As234RvVwHldr, position: Int) {

        holder.fillVwWithContent(as234modsLocal[position])
    }

    override fun onBindViewHolder(holder: As234RvVwHldr, position: Int, payloads: MutableList<Any>) {

        // Only the first payload is checked; a non-empty payload list whose first element is not
        // an As234Ent leaves the row untouched.
        if (payloads.isNotEmpty()) {
            val first = payloads[0]
            if (first is As234Ent) {
                holder.fillVwWithContentWhenNotified(first)
            }
        } else {
            // The base implementation falls through to the full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
