/*
 * Plays a one-off cleaning animation and, when it finishes, moves on to the notifications-cleaned
 * screen. The binding is created in onCreateView and cleared in onDestroyView, so requireBinding
 * only works between those two calls. onViewCreated attaches the end listener first and only then
 * starts playback.
 */
package com.pj.mobilesecurity.antivirus.ui.notif

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.NotifCleanAnimBinding
import com.pj.mobilesecurity.antivirus.R
import extensions.navigateSafely

class NotifCleanAnimFragment : Fragment() {

    /**
     * Nullable because the fragment outlives its view; clearing it in onDestroyView drops the
     * reference to the destroyed views.
     */
    private var binding: NotifCleanAnimBinding? = null
    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotifCleanAnimBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached before playAnimation so the end event is not missed.
        requireBinding().notifCleanAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Leave for the result screen once the cleaning animation has finished
            override fun onAnimationEnd(animation: Animator) {
                findNavController().navigateSafely(R.id.notifCleanAnimFragment, R.id.action_notifCleanAnimFragment_to_notifsCleanedFragment)
            }

            // A cancelled animation does nothing, so it does not navigate.
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        requireBinding().notifCleanAnim.playAnimation()
    }
}
