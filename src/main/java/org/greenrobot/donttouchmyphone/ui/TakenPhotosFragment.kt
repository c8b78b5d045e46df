/*
 * Shows the photos returned by PhotoStorage.listFiles in a list. A tapped photo's uri opens in
 * whichever app handles ACTION_VIEW.
 */
package org.greenrobot.donttouchmyphone.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.TakenPhotosBinding
import adapter.PhotoAdapter
import app.alarm.PhotoStorage

class TakenPhotosFragment : Fragment() {

    private var _binding: TakenPhotosBinding? = null
    private val binding: TakenPhotosBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TakenPhotosBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        // The list is read again and a new adapter is set on every start, so photos added while
        // the screen was hidden appear on return.
        super.onStart()
        val photos = PhotoStorage.listFiles(requireContext())
        binding.recyclerView.adapter = PhotoAdapter(photos) { photo ->
            val intent = Intent(Intent.ACTION_VIEW, photo.uri)
            // Starts the viewer only if some activity can handle the intent, which avoids an
            // ActivityNotFoundException when none is installed.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        }
    }
}
