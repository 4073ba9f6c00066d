/*
 * Keeps an in-memory list of LabelItem and shows each as a name with a delete icon. setData
 * replaces the list, addItem appends and removeItem drops by equality, each sending the matching
 * change notification; tapping delete only calls deleteListener, so the owner must call removeItem
 * itself.
 */
package com.veldedex.tcomm.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldedex.tcomm.databinding.ViewLabelItemBinding
import com.veldedex.tcomm.model.LabelItem

class LabelItemAdapter(
    private val deleteListener: (LabelItem) -> Unit
) : RecyclerView.Adapter<LabelItemAdapter.LabelViewHolder>() {

    private val _labels = mutableListOf<LabelItem>()

    fun setData(data: List<LabelItem>) {
        _labels.clear()
        _labels.addAll(data)
        notifyDataSetChanged()
    }

    fun addItem(item: LabelItem) {
        addData(listOf(item))
    }

    fun removeItem(item: LabelItem) {
        // indexOf and remove both match by equals, so with duplicates the first equal entry goes;
        // an item not present is ignored.
        val index = _labels.indexOf(item)
        if (index != -1) {
            _labels.remove(item)
            notifyItemRemoved(index)
        }
    }

    private fun addData(data: List<LabelItem>) {
        val oldSize = _labels.size
        _labels.addAll(data)
        // Insertions start at the old size: with 3 items, adding 1 notifies position 3.
        notifyItemRangeInserted(oldSize, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val binding = ViewLabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        holder.bind(_labels[position], deleteListener)
    }

    override fun getItemCount(): Int = _labels.size

    class LabelViewHolder(private val binding: ViewLabelItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LabelItem, deleteListener: (LabelItem) -> Unit) {
            binding.nameTv.text = item.name
            binding.deleteIv.setOnClickListener {
                deleteListener(item)
            }
        }
    }
}
