/*
 * Shows one LabelItem's name with a delete icon, taking the label either from XML attributes in
 * init or from the secondary constructor, which also assigns a generated view id; tapping the icon
 * passes the label id and view id to onDeleteListener.
 */
package com.veldedex.tcomm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.veldedex.tcomm.R
import com.veldedex.tcomm.databinding.ViewLabelItemBinding
import com.veldedex.tcomm.model.LabelItem

class LabelItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLabelItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var label: LabelItem? = null
    /**
     * Read on each click, so a listener assigned after construction still receives the label id
     * and this view's id; the default does nothing.
     */
    var onDeleteListener: (Int, Int) -> Unit = { _: Int, _: Int -> }

    constructor(
        context: Context,
        label: LabelItem
    ) : this(context) {
        this.label = label
        updateView()
        // Setting this after updateView works because the click handler reads id only when tapped.
        id = generateViewId()
    }

    private fun updateView() {
        label?.let { item ->
            binding.nameTv.text = item.name
            binding.deleteIv.setOnClickListener {
                onDeleteListener.invoke(item.id, id)
            }
        }
    }


    init {
        // A label is built only if the id is non-zero and the name is non-empty.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelItemView)
        val labelId = typedArray.getInteger(R.styleable.LabelItemView_labelId, 0)
        val labelName = typedArray.getString(R.styleable.LabelItemView_labelName) ?: ""
        if (labelId != 0 && labelName.isNotEmpty()) {
            label = LabelItem(labelId, labelName)
            updateView()
        }

        typedArray.recycle()
    }

}
