/*
 * Lists captured intruder photos in a three-column grid, deletes all of them on confirmation, and
 * turns intruder capture on or off. onViewCreated calls setupViews, which builds the adapter and
 * the switch and then calls loadIntruderPhotos. That method reads the stored photos on the IO
 * dispatcher and submits them to the adapter on the main thread. Tapping a photo opens
 * IntruderPhotoDialog through the child fragment manager. _binding is non-null only between
 * onCreateView and onDestroyView. onResume disables navigation and sets the title on the
 * activity-scoped view model.
 */
package org.greenrobot.applocker.view.intrusion

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.res.AppLockerModule
import app.R
import store.IntruderPhotoStore
import util.IntruderStorage
import org.greenrobot.applocker.util.PatternSettings
import extensions.setClickListener
import permission.requestPermissions
import viewmodel.AppViewModel
import gallery.IntruderPhotoAdapter
import gallery.IntruderPhotoItem
import databinding.DialogDeleteIntruderBinding
import databinding.IntrusionAlertBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntrusionAlertFragment : Fragment() {

    private var _binding: IntrusionAlertBinding? = null

    private val viewModel by activityViewModels<AppViewModel>()

    /**
     * checkNotNull throws IllegalStateException if the view is accessed outside the onCreateView
     * to onDestroyView window.
     */
    private val binding: IntrusionAlertBinding
        get() = checkNotNull(_binding)

    /**
     * This is assigned in setupViews. Both showDeleteDialog and the main-thread part of
     * loadIntruderPhotos depend on it already being set.
     */
    private lateinit var adapter: IntruderPhotoAdapter

    private fun loadIntruderPhotos() {
        lifecycleScope.launch(Dispatchers.IO) {
            val photos = IntruderPhotoStore.getPhotos(IntruderStorage.getPath(AppLockerModule.app))
                .map { IntruderPhotoItem(it) }

            // If lifecycleScope was cancelled while the photos were being read, this throws, so a
            // stale list is never submitted.
            ensureActive()

            withContext(Dispatchers.Main) {
                adapter.submitList(photos)
            }
        }
    }

    private fun onImageClicked(uri: Uri) {
        val dialog = IntruderPhotoDialog.newInstance(uri)
        dialog.show(childFragmentManager, IntruderPhotoDialog::class.java.name)
    }

    private fun setupViews() {
        adapter = IntruderPhotoAdapter(::onImageClicked)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.ivBtnDeleteIntruderPhotos.setClickListener {
            showDeleteDialog()
        }

        binding.switchIntruderSelfie.apply {
            // The switch starts from the stored setting each time the view is created.
            this.isChecked = PatternSettings.isIntruderCaptureEnabled(requireContext())

            // The switch only toggles once the camera permission request has gone through
            this.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // The request is made only on ACTION_UP, so each tap triggers one request. The
                    // callback flips the switch and saves the new value.
                    requestPermissions(
                        listOf(Manifest.permission.CAMERA)
                    ) {

                        this.isChecked = !this.isChecked
                        PatternSettings.setIntruderCaptureEnabled(requireContext(), this.isChecked)
                    }
                }
                // Returning true consumes every touch, so the switch's default click toggle never
                // runs. The only way the state changes is through the callback above.
                true
            }
        }

        loadIntruderPhotos()
    }

    private fun showDeleteDialog() {
        // When the list is empty, no dialog is shown.
        if (adapter.currentList.isEmpty()) {
            return
        }

        val bind = DialogDeleteIntruderBinding.inflate(layoutInflater)

        val alert = AlertDialog
            .Builder(requireContext())
            .setView(bind.root)
            .show()

        alert.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Width fills the parent, and height is fixed at 600 pixels.
        alert.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            600
        )

        bind.tvDeleteIntruderCancel.setClickListener {
            alert.dismiss()
        }
        bind.tvDeleteIntruderConfirm.setClickListener {
            // Deletion runs on the main thread. The reload only starts after it has returned.
            IntruderPhotoStore.deleteAll(IntruderStorage.getPath(AppLockerModule.app))
            loadIntruderPhotos()

            alert.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IntrusionAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment does not hold its destroyed views.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        viewModel.setNavigationEnabled(false)
        viewModel.setTitle(R.string.mn_app_lc_intrusion_alert)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

}
