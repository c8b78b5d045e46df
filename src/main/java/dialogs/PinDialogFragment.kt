/*
 * Previews a chosen lock theme or background and applies it only after the locker password is
 * entered. newInstance puts the two ids in the arguments and the callback in a field.
 * onViewCreated picks the preview image and shows the pattern view or the PIN pad to match the
 * stored lock type. Both inputs route to verify, which checks the code and, on a match, runs the
 * callback and closes the dialog.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.pj.mobilesecurity.antivirus.R
import org.greenrobot.applocker.util.LockPatternUtils
import org.greenrobot.applocker.util.LockType
import org.greenrobot.applocker.util.PatternSettings
import org.greenrobot.applocker.widget.LockPinView
import org.greenrobot.applocker.widget.pattern.PatternLockImageView
import util.LockThemeType
import util.PatternTheme

/**
 * Shows the chosen lock theme or background and asks for the locker's password (pattern or PIN);
 * the right one calls onApplied and closes the dialog.
 */
class PinDialogFragment : DialogFragment() {

    /**
     * Set by newInstance; verify runs it once the entered code matches.
     */
    private lateinit var onApplied: () -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mn_app_lc_dialog_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The background id wins. PatternTheme is searched first, and only when no theme has that
        // id does the LockThemeType id decide. For example, ids (5, 0) with no PatternTheme of id
        // 0 give LockThemeType 5's image. first throws if no LockThemeType has the id.
        val image = PatternTheme.values().find { it.id == args.getInt(PARAM_BACKGROUND_ID) }?.imageRes
            ?: LockThemeType.values().first { it.id == args.getInt(PARAM_LOCK_THEME_ID) }.imageRes
        view.findViewById<ImageView>(R.id.ivPreviewBackground).setImageResource(image)

        val pattern = view.findViewById<PatternLockImageView>(R.id.previewLockPattern)
        val pinView = view.findViewById<LockPinView>(R.id.viewLockPin)
        // The pattern view shows by default; only a stored PIN lock type swaps in the PIN pad.
        if (PatternSettings.getLockType(requireContext()) == LockType.PIN.value) {
            pattern.visibility = View.GONE
            pinView.visibility = View.VISIBLE
        }
        pattern.setOnPatternListener(object : PatternLockImageView.PatternListener {
            override fun checkPattern(selectedIndex: ArrayList<Int>) = verify(selectedIndex)
        })
        pinView.setOnPinReadyListener(object : LockPinView.OnPinReadyListener {
            override fun onPinReady(pin: List<Int>) {
                // A wrong PIN clears the pad for another try. The pattern listener instead hands
                // verify's result back to the pattern view.
                if (!verify(pin)) pinView.clear()
            }
        })
    }

    private fun verify(codes: List<Int>): Boolean {
        if (!LockPatternUtils(requireContext()).verify(codes)) return false
        onApplied()
        dismiss()
        return true
    }

    companion object {
        private const val PARAM_LOCK_THEME_ID = "param_lock_theme_id"
        private const val PARAM_BACKGROUND_ID = "param_background_id"

        /** One of the two ids is the choice; the other is 0. */
        fun newInstance(lockThemeId: Int, backgroundId: Int, onApplied: () -> Unit) = PinDialogFragment().apply {
            arguments = bundleOf(PARAM_LOCK_THEME_ID to lockThemeId, PARAM_BACKGROUND_ID to backgroundId)
            this.onApplied = onApplied
        }
    }
}
