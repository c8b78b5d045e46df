/*
 * Shows one intruder photo in a bottom sheet. newInstance puts the photo Uri into the fragment
 * arguments under "param_uri", and onCreate reads it back and applies the sheet style.
 * onCreateView inflates the binding, then onViewCreated calls setupImage, which loads the photo
 * with Glide and wires the close button. setupImage has to run after onCreateView, because binding
 * is lateinit and is only set there.
 */
package org.greenrobot.applocker.view.intrusion

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.setClickListener
import app.R
import databinding.IntruderPhotoDialogBinding

class IntruderPhotoDialog : BottomSheetDialogFragment() {

    private lateinit var binding: IntruderPhotoDialogBinding

    private var imageUri: Uri? = null
    private var label = ""

    private fun setupImage() {
        // The mutable property is copied into a local so that the null check smart-casts it.
        val uri = imageUri

        // With a null Uri the image view stays empty, but the close button below still works.
        if (uri != null) {
            Glide.with(this).load(uri).into(binding.ivIntruderPhoto)
        }

        binding.ivCloseDialog.setClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33 and above, the typed getParcelable is used. Below that, the value is cast, and
        // anything that is not a Uri becomes null.
        arguments?.let { bundle ->

            imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("param_uri", Uri::class.java)
            } else {
                bundle.getParcelable<Parcelable>("param_uri") as? Uri
            }
        }

        // This runs in onCreate because the style has to be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppLockerCustomBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IntruderPhotoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupImage()
    }

    companion object {
        fun newInstance(uri: Uri): IntruderPhotoDialog {
            return IntruderPhotoDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("param_uri", uri)
                }
            }
        }
    }

}
