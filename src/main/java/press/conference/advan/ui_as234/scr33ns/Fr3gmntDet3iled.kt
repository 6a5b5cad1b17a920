/*
 * Shows one mod's details, picked from the activity-scoped view model's list by an ID passed in
 * the fragment arguments, and lets the user mark it as a favourite, copy its file out of the
 * assets and open it in the game. The observed list fills the title, description, image and star,
 * and star presses write back through the view model. The download button's text acts as state: it
 * decides whether a press copies the file or opens it. Both actions need the storage-write
 * permission, and the permission callback repeats the same text check once the permission is
 * granted.
 */
package press.conference.advan.ui_as234.scr33ns

import android.Manifest
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.bumptech.glide.Glide
import press.conference.advan.R
import press.conference.advan.setOnDelayClcklistnr
import press.conference.advan.data_as234.As234Ent
import press.conference.advan.data_as234.src.l3cal_on_dev.As234FavsDb
import press.conference.advan.databinding.FrgmntAs234DeatiledBinding
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

@Suppress("DEPRECATION")
class Fr3gmntDet3iled : Fragment() {

    /**
     * Set in onCreateView; the getter below throws if it is used while this is null.
     */
    private var as234_binding: FrgmntAs234DeatiledBinding? = null
    private val binding get() = as234_binding!!
    private lateinit var as234VwMdl: As234VwMdl
    private lateinit var as234mod: As234Ent
    private lateinit var as234ModId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.as234_fade_in)
    }

    override fun onCreateView(
        inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // toString on a missing argument gives the text "null", not null, so the lookup below then
        // searches for that string.
        as234ModId = arguments?.getString("as234modID").toString()
        as234_binding = FrgmntAs234DeatiledBinding.inflate(layoutInflater)

        // Uses the activity as owner, so every fragment that asks this activity's provider for
        // As234VwMdl gets the same instance and its loaded list.
        as234VwMdl = ViewModelProvider(
            requireActivity(),
            As234VwMdlFactory(
                requireContext().assets,
                As234FavsDb.getInstance(requireContext())
            )
        ).get(As234VwMdl::class.java)
        // The list loads asynchronously (a screen restored in a new process comes before it), so the
        // mod is looked up when the list arrives.
        as234VwMdl.as234mods.observe(viewLifecycleOwner) { as234lst ->
            as234mod = as234lst.firstOrNull { it.volgh4t3 == as234ModId }!!
            // The star is redrawn only when the list emits again. The click handler below does not
            // change it directly.
            if (as234mod.isInFavs) binding.sivDtldStar.setBackgroundResource(R.drawable.as234_st3r_str3ke)
            else binding.sivDtldStar.setBackgroundResource(R.drawable.arts3m_st3r_unch3ckd)
            binding.mtvDtldTitle.text = as234mod.volgh4d4
            binding.mtvDtldDscrptn.text = as234mod.volgh4i1
            Glide.with(requireContext())
                .load("file:///android_asset/colour/${as234mod.volgh4f2}")
                .centerCrop()
                .into(binding.sivDtldImg)
        }
        binding.sivDtldOnBack.setOnDelayClcklistnr { findNavController().popBackStack() }
        binding.mtvDtldDwnld.setOnDelayClcklistnr { exportModOrRequestPermission() }
        // as234mod is lateinit and assigned only in the observer, so this handler depends on the
        // list having arrived.
        binding.sivDtldStar.setOnDelayClcklistnr {
            if (as234mod.isInFavs) as234VwMdl.dltByVolgh4t3FromFav(as234mod.volgh4t3) else as234VwMdl.saveAs234EntToFav(
                as234mod
            )
        }
        return binding.root
    }

    private fun changeTextToDwnlding() {
        binding.mtvDtldDwnld.text = "DOWNLOADING"
        // The 2 ms ticks do nothing. Only onFinish matters, and it changes the label 2000 ms after
        // the start.
        object : CountDownTimer(2000, 2) {
            override fun onTick(millisLeft: Long) {}

            override fun onFinish() {
                binding.mtvDtldDwnld.text = "INSTALL"
            }
        }.start()
    }

    // First press copies the mod out of the assets, a later press opens it in the game.
    fun exportModOrRequestPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The current label chooses the action. A label that matches neither resource, such as
            // "DOWNLOADING" while the timer runs, makes the press do nothing.
            if (binding.mtvDtldDwnld.text == resources.getString(R.string.tb_txt_dtld_dwnld)) {
                changeTextToDwnlding()
                exportModFile(as234ModId)
            } else if (binding.mtvDtldDwnld.text == resources.getString(R.string.tb_txt_dwnld_instll)) {
                Log.d("dtldscrn", "tb_txt_dwnld_instll")
                importModToMinecraft(as234ModId)
            }
        } else
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 2334)
    }

    private fun exportModFile(as234modId: String) {
        try { exportFileToPhoneMemory(as234modId) } catch (e: Exception) {

        }
    }

    private fun exportFileToPhoneMemory(volgh4t3: String) {
        try {
            // Copies the asset "compass/<id>" into the app's external "mods" directory under the
            // same name. FileOutputStream replaces any earlier copy.
            val directory = requireActivity().getExternalFilesDir("mods")
            val inputStream: InputStream =
                resources.assets.open("compass/$volgh4t3")
            val outputStream = FileOutputStream(File(directory, volgh4t3))
            // The buffer size comes from available(), and the copy uses a single read and a single
            // write.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            outputStream.write(buffer)
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks only the first result, which matches the single permission requested.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (binding.mtvDtldDwnld.text == resources.getString(R.string.tb_txt_dtld_dwnld)) {
                changeTextToDwnlding()
                exportModFile(as234ModId)
            } else if (binding.mtvDtldDwnld.text == resources.getString(R.string.tb_txt_dwnld_instll)) {
                importModToMinecraft(as234ModId)
            }
        }
    }

    private fun importModToMinecraft(volgh4t3: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // If the game is missing, the same VIEW intent opens its store page instead.
        if (minecraftIsInstalled()) {
            intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_GRANT_READ_URI_PERMISSION
            val mod =
                File(requireActivity().getExternalFilesDir("mods"), volgh4t3)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    "press.conference.advan.fileprovider", mod
                )
                intent.setDataAndType(
                    uri, requireContext().contentResolver.getType(uri)
                ).setPackage(getString(R.string.game_pack_name))
            } else {
                // Below API 24, only the file name travels, inside a custom-scheme URI. No file
                // URI or permission grant is attached.
                val uri = Uri.parse("minecraft://?=import=$volgh4t3")
                intent.data = uri
            }
            startActivity(intent)
        } else {
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")
            startActivity(intent)
        }
    }

    private fun minecraftIsInstalled(): Boolean {
        return try {
            // getPackageInfo throws when the package is not found, and any exception here counts
            // as not installed.
            requireActivity().packageManager.getPackageInfo(
                getString(R.string.game_pack_name),
                PackageManager.GET_ACTIVITIES
            )
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
