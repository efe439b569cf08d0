/*
 * Shows one daily prayer card. The constructor inflates its layout into this view and looks up the
 * two text views, and setData fills them from a PrayUIData.
 */
package com.ixrenex.labible.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrenex.labible.R
import com.ixrenex.labible.module.home.data.PrayUIData

class TopPrayCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var tvContent: TextView
    private var tvIndex: TextView


    init {

        LayoutInflater.from(context).inflate(R.layout.view_top_pray_card, this, true)
        tvContent = findViewById(R.id.tvContent)
        tvIndex = findViewById(R.id.tvIndex)
    }

    /**
     * 设置数据
     */
    fun setData(data: PrayUIData) {
        tvContent.text = data.daily
        // index is the format argument of the text_from string resource, so the shown label
        // follows that resource's placeholder.
        tvIndex.text = context.getString(R.string.text_from, data.index)
    }


}
