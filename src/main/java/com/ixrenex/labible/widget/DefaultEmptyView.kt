/*
 * Inflates view_default_empty into itself as a ConstraintLayout and puts the text from the XML
 * emptyText attribute into its tvContent text view.
 */
package com.ixrenex.labible.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixrenex.labible.R

class DefaultEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvContent: TextView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_default_empty, this, true)

        tvContent = findViewById(R.id.tvContent)

        // Only runs when the view comes from XML; a view built in code keeps whatever text
        // tvContent already has.
        attrs?.let {
            val ta = context.obtainStyledAttributes(
                it,
                R.styleable.DefaultEmptyView,
                0,
                0
            )
            val contentText = ta.getString(R.styleable.DefaultEmptyView_emptyText)
            // getString has already returned its own String, so the typed array can be recycled
            // before that text is used.
            ta.recycle()
            tvContent.text = contentText
        }
    }
}
