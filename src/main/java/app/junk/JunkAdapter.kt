/*
 * Shows junk categories in a RecyclerView where tapping a row toggles its membership in a
 * selection list that the caller owns. The adapter changes that shared list directly, rebinds the
 * tapped row, and then invokes the callback so the owner can react to the new selection. Binding
 * reads the same list to choose the checkbox icon and the label colour.
 */
package app.junk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.storage.StorageInfo
import app.ui.binding.JunkContentBinding
import com.pj.mobilesecurity.antivirus.R
import com.pj.mobilesecurity.antivirus.ui.junk.JunkType

class JunkAdapter(
    private val data: List<JunkType>,
    private val selected: MutableList<JunkType>,
    private val cb: () -> Unit,
) : RecyclerView.Adapter<JunkAdapter.JunkViewHolder>() {

    private fun onItemClick(holder: JunkViewHolder, it: View) {
        val type = data[holder.bindingAdapterPosition]

        if (selected.contains(type)) {
            selected.remove(type)
        } else {
            selected.add(type)
        }

        notifyItemChanged(holder.bindingAdapterPosition)
        cb()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JunkViewHolder {

        val binding = JunkContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = JunkViewHolder(binding)
        binding.root.setOnClickListener {

            onItemClick(holder, it)
        }
        return holder
    }

    override fun onBindViewHolder(holder: JunkViewHolder, position: Int) = holder.bind(data[position])

    override fun getItemCount(): Int = data.size

    inner class JunkViewHolder(private val binding: JunkContentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(junkType: JunkType) = binding.run {

            val size = junkType.getTotalSize()

            tvSize.text = StorageInfo.formatSize(size)

            // Determine checkbox state based on selection and total size
            val checkboxIcon = when {
                // A selected category with size 0 gets junk_hash_selected instead of
                // junk_selected, while every unselected row shares one icon regardless of size.
                selected.contains(junkType) -> if (size > 0) R.drawable.junk_selected else R.drawable.junk_hash_selected
                else -> R.drawable.junk_unselected
            }

            ivCheckbox.setImageResource(checkboxIcon)

            // Update label text color based on checkbox selection
            tvContentLabel.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    when (checkboxIcon) {
                        // Only junk_selected darkens the label, so unselected rows and selected
                        // empty rows both keep the muted colour.
                        R.drawable.junk_selected -> R.color.page_text_dark
                        else -> R.color.page_info_desc
                    }
                )
            )

            tvContentLabel.setText(junkType.label)
            // Empty categories are disabled, so taps on them never reach onItemClick and their
            // selection cannot be changed from this list.
            root.isEnabled = size > 0
        }
    }
}
