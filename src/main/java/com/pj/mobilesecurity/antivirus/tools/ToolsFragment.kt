/*
 * Shows every home menu entry except the antivirus one as a list, and passes a tapped entry to the
 * hosting activity tagged with "tools_menu". The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.pj.mobilesecurity.antivirus.tools

import adapter.AppMenuAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pj.mobilesecurity.antivirus.MainActivity
import databinding.FragmentToolsBinding
import menu.HomeMenuItem

class ToolsFragment : Fragment() {
    private var _binding: FragmentToolsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every entry is listed except ANTIVIRUS, in enum declaration order.
        val items = HomeMenuItem.entries.filterNot { it == HomeMenuItem.ANTIVIRUS }
        binding.list.adapter = AppMenuAdapter(items) { item ->
            selectMenuItem(item)
        }
    }

    /**
     * Requires the host activity to be MainActivity; "tools_menu" identifies where the selection
     * came from.
     */
    private fun selectMenuItem(item: HomeMenuItem) {
        (activity as MainActivity).onMenuItemSelected(
            item,
            "tools_menu",
        )
    }
}
