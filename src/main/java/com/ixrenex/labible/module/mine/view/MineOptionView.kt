/*
 * A LinearLayout row that inflates view_mine_option into itself and fills its icon, label and
 * trailing image from XML attributes. Its generated constructors let layout inflation create it.
 */
package com.ixrenex.labible.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrenex.labible.R

class MineOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivIcon: ImageView
    private val tvName: TextView
    private val ivEnd: ImageView

    init {
        // attachToRoot is true, so the layout's views become children of this row, and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_mine_option, this, true)
        ivIcon = findViewById(R.id.ivIcon)
        tvName = findViewById(R.id.tvName)
        ivEnd = findViewById(R.id.ivEnd)
        // When the view is built in code without attributes, the child views keep their layout
        // defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MineOptionView, 0, 0)
            val iconId = typedArray.getResourceId(R.styleable.MineOptionView_optionIcon, 0)
            val name = typedArray.getString(R.styleable.MineOptionView_optionName)
            val hideEnd = typedArray.getBoolean(R.styleable.MineOptionView_optionHideEnd, false)
            // Recycled only after every value has been read, because the TypedArray must not be
            // used after recycle.
            typedArray.recycle()

            ivIcon.setImageResource(iconId)
            tvName.text = name
            if(hideEnd) {
                // INVISIBLE still takes up space, so hiding the trailing image leaves the row's
                // layout unchanged.
                ivEnd.setVisibility(View.INVISIBLE)
            }else{
                ivEnd.setVisibility(View.VISIBLE)
            }
        }
    }
}
