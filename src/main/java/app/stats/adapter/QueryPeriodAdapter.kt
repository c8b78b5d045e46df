/*
 * Shows one row per QueryPeriod in the enum's declaration order and marks the period passed in. A
 * tap is handed on without moving the mark, because selected never changes after construction.
 */
package app.stats.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecentAppQueryPeriodBinding
import extensions.setClickListener
import recentapps.QueryPeriod

/** Lists every period, marks [selected], and hands a tapped one to [onSelect]. */
class QueryPeriodAdapter(
    private val selected: QueryPeriod,
    private val onSelect: (QueryPeriod) -> Unit
) : RecyclerView.Adapter<QueryPeriodAdapter.ViewHolder>() {

    override fun getItemCount() = QueryPeriod.entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecentAppQueryPeriodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val period = QueryPeriod.entries[position]
        with(holder.binding) {
            tvPeriod.text = period.getLabel(root.context)
            // Both branches set visibility, so a recycled holder never keeps an old mark;
            // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout does not shift.
            ivSelectedIcon.visibility = if (period == selected) View.VISIBLE else View.INVISIBLE
            root.setClickListener { onSelect(period) }
        }
    }

    class ViewHolder(val binding: RecentAppQueryPeriodBinding) : RecyclerView.ViewHolder(binding.root)
}
