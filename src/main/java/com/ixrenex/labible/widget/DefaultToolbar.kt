/*
 * Inflates view_default_toolbar into itself and fills the icon and title from the leftIcon and
 * title XML attributes. Taps on the icon are forwarded to the onLeftIconClick callback. The title
 * can be changed later through setTitle, the title property or setTitleColor.
 */
package com.ixrenex.labible.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixrenex.labible.R
import com.ixrenex.labible.util.setSingleClickListener

class DefaultToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val ivIcon: ImageView
    private val tvTitle: TextView

    var onLeftIconClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_default_toolbar, this, true)

        ivIcon = findViewById(R.id.ivIcon)
        tvTitle = findViewById(R.id.tvTitle)

        attrs?.let {
            val ta = context.obtainStyledAttributes(
                it,
                R.styleable.DefaultToolbar,
                0,
                0
            )
            // Gives 0 when leftIcon is not set in XML.
            val iconId = ta.getResourceId(R.styleable.DefaultToolbar_leftIcon, 0)
            val titleStr = ta.getString(R.styleable.DefaultToolbar_title)
            ta.recycle()

            ivIcon.setImageResource(iconId)
            tvTitle.text = titleStr
        }

        // The lambda reads onLeftIconClick on every click, so a callback assigned after
        // construction still runs, and a null callback does nothing.
        ivIcon.setSingleClickListener {
            onLeftIconClick?.invoke()
        }
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /** Property form of getTitle/setTitle, for callers that write toolbar.title = ... */
    var title: String
        get() = tvTitle.text.toString()
        /**
         * A plain setter would compile to setTitle(String), which clashes with the setTitle
         * function above; renaming it on the JVM avoids that clash.
         */
        @JvmName("title") set(value) = setTitle(value)

    /**
     * The onLeftIconClick property already produces a JVM setter named setOnLeftIconClick, so this
     * function needs a different JVM name.
     */
    @JvmName("leftIconClick")
    fun setOnLeftIconClick(click: () -> Unit) {
        onLeftIconClick = click
    }

    /**
     * Takes a resolved ARGB color int, not a color resource id.
     */
    fun setTitleColor(color: Int) {
        tvTitle.setTextColor(color)
    }
}
