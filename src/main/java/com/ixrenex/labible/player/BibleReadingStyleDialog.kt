/*
 * Shows a full-width dialog at the bottom of the screen that lists the sound styles through
 * SoundStyleAdapter, with defaultStyle preselected and its name shown in tvStyleName. Picking an
 * entry passes its index to the listener and updates the label. The dialog stays open until
 * clContent is tapped or it is cancelled.
 */
package com.ixrenex.labible.player

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.databinding.DialogBibleReadSoundStyleBinding
import com.ixrenex.labible.util.safeCatchShow
import com.ixrenex.labible.util.safeDismiss
import com.ixrenex.labible.util.singleClick

class BibleReadingStyleDialog(context: Context, private val defaultStyle: Int, private val listener: (Int) -> Unit) :
    Dialog(context, AppResources.style.DialogFragment) {

    companion object {
        /**
         * Callers use this entry point, which builds the dialog and hands it to safeCatchShow
         * instead of calling show directly.
         */
        fun show(context: Context, defaultStyle: Int, listener: (Int) -> Unit) {
            val styleDialog = BibleReadingStyleDialog(context, defaultStyle, listener)
            safeCatchShow(styleDialog)
        }
    }

    private var styleBinding: DialogBibleReadSoundStyleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleBinding = DialogBibleReadSoundStyleBinding.inflate(layoutInflater)
        styleBinding?.root?.let { setContentView(it) }
        // These window settings come after setContentView, so the window spans the full width,
        // wraps its content height and sits at the bottom of the screen.
        window?.attributes?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        initStyleView()
    }

    private fun initStyleView() {
        styleBinding?.run {
            styleList.layoutManager = LinearLayoutManager(context)
            val adapter = SoundStyleAdapter(defaultStyle) { index, styleName ->
                listener.invoke(index)
                tvStyleName.text = styleName
            }
            styleList.adapter = adapter
            // getOrNull leaves the label empty when defaultStyle is outside the adapter's list,
            // for example -1, instead of throwing.
            tvStyleName.text = adapter.styles.getOrNull(defaultStyle)?.second ?: ""

            clContent.singleClick {
                safeDismiss()
            }
        }
    }
}
