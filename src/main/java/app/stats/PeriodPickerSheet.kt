/*
 * Bottom sheet that lists query periods. newInstance stores the initial period in the arguments,
 * onCreate reads it back, and the adapter built in onViewCreated is given it. Choosing a period
 * notifies the parent fragment if it implements OnPeriodSelectedListener, then closes the sheet.
 */
package app.stats

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.stats.adapter.QueryPeriodAdapter
import app.ui.binding.RecentAppPeriodDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pj.mobilesecurity.antivirus.R
import recentapps.QueryPeriod

class PeriodPickerSheet : BottomSheetDialogFragment() {
    private var binding: RecentAppPeriodDialogBinding? = null
    /**
     * Stays TODAY when the arguments are missing or hold no readable period.
     */
    private var queryPeriod: QueryPeriod = QueryPeriod.TODAY

    override fun getTheme() = R.style.TransparentBackgroundBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // From API 33 the typed getSerializable overload is used, while older releases use the
            // untyped call with a safe cast that yields null on a type mismatch.
            val period: QueryPeriod? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    "query_period",
                    QueryPeriod::class.java
                )
            } else {
                getSerializable("query_period") as? QueryPeriod
            }

            period?.let { queryPeriod = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecentAppPeriodDialogBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = QueryPeriodAdapter(queryPeriod) { period ->
            (parentFragment as? OnPeriodSelectedListener)?.onPeriodSelected(period)
            dismiss()
        }
        requireBinding().appList.adapter = adapter
    }

    private fun requireBinding(): RecentAppPeriodDialogBinding {
        return binding!!
    }

    interface OnPeriodSelectedListener {
        fun onPeriodSelected(queryPeriod: QueryPeriod)
    }

    companion object {
        fun newInstance(queryPeriod: QueryPeriod): PeriodPickerSheet {
            return PeriodPickerSheet().apply {
                // This key must match the one read back in onCreate.
                arguments = bundleOf("query_period" to queryPeriod)
            }
        }
    }
}
