/*
 * Lists the file paths a scan flagged, taken from the "virus_path_list" argument, and lets the
 * user delete each one through a confirmation dialog. onCreate reads the list once. onViewCreated
 * builds and fills the adapter and records the scan time with ScanTimestamps. After a delete, the
 * source list and the empty-state view are updated. The continue button asks MainActivity for an
 * interstitial and navigates up from its callback.
 */
package com.pj.mobilesecurity.antivirus.ui.scan

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import databinding.ScanResultBinding
import com.pj.mobilesecurity.antivirus.MainActivity
import com.pj.mobilesecurity.antivirus.R
import extensions.setClickListener
import helper.LottieAnimHelper
import app.storage.ScanTimestamps
import adapter.VirusAdapter
import java.io.File

class ScanResultFragment : Fragment(R.layout.fragment_scan_result) {

    private var binding: ScanResultBinding? = null
    private val getBinding get() = binding!!
    private lateinit var virusAdapter: VirusAdapter
    /**
     * The list is read once in onCreate and reused by every later view creation, so unlike binding
     * it outlives the view.
     */
    private lateinit var virusPathList: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty list, which leads to the empty state.
        virusPathList = arguments?.getStringArrayList("virus_path_list") ?: arrayListOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ScanResultBinding.bind(view)

        getBinding.btnContinue.setClickListener {
            (activity as MainActivity).showInterstitial {
                findNavController().navigateUp()
            }
        }

        setupVirusList()
        ScanTimestamps.getInstance(this).markVirusScanned()
    }

    private fun setupVirusList() {
        // The click lambda reads virusAdapter only when it runs, which is after the property has
        // been assigned here.
        virusAdapter = VirusAdapter { filePath, position ->
            showDeleteDialog(requireContext(), filePath, virusAdapter, position)
        }
        getBinding.virusRecyclerView.adapter = virusAdapter
        // The state is set from the source list before items are added. For example, two paths
        // make isEmpty false, so the list shows; an empty list shows only emptyStateView.
        setEmptyState(virusPathList.isEmpty())

        for (path in virusPathList) {
            virusAdapter.addItem(path)
        }
    }

    private fun showDeleteDialog(
        context: Context,
        filePath: String,
        virusAdapter: VirusAdapter,
        position: Int
    ) {
        val dialog = AlertDialog.Builder(context).setView(R.layout.dialog_delete_virus).show()
        val window = dialog.window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        if (lp != null) {
            lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        dialog.window?.attributes = lp
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val pathVirusTv = dialog.findViewById<TextView>(R.id.pathVirusTv)
        val deleteBut = dialog.findViewById<TextView>(R.id.deleteTv)
        val cancelBut = dialog.findViewById<TextView>(R.id.cancelTv)
        val closeBut = dialog.findViewById<ImageView>(R.id.closeIv)
        pathVirusTv?.text = filePath
        closeBut?.setClickListener {
            dialog.dismiss()
        }

        deleteBut?.setClickListener {
            dialog.dismiss()
            // The helper receives the adapter and the position. The lines after it only check the
            // file system and the adapter's count to update the state.
            LottieAnimHelper.deleteVirusFile(requireContext(), filePath, virusAdapter, position)
            // The argument list is what a recreated view lists again, so a deleted file leaves it.
            if (!File(filePath).exists()) virusPathList.remove(filePath)
            // The adapter's items are counted after the delete, so the empty view appears once the
            // last entry is gone.
            setEmptyState(this.virusAdapter.itemCount == 0)
        }

        cancelBut?.setClickListener {
            dialog.dismiss()
        }
    }

    private fun setEmptyState(isEmpty: Boolean) {
        getBinding.emptyStateView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        getBinding.virusRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
