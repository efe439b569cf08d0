package com.ixrenex.labible.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.util.safeCatchShow
import com.ixrenex.labible.util.safeDismiss
import java.lang.ref.WeakReference

class LoadingDialog(context: Context): Dialog(context, AppResources.style.TransparentFullDialogFragment) {

    companion object {

        /**
         * Held weakly so this static field does not keep a dismissed dialog or its Context alive.
         */
        private var instance = WeakReference<LoadingDialog>(null)

        fun showLoading(context: Context?, contentTxt: Int = AppResources.string.loading) {
            // A null context shows nothing and leaves any current dialog as it is.
            context ?: return
            val dialog = instance.get()
            // Only one loading dialog is shown at a time: a showing one is dismissed before the
            // next is created.
            if (dialog != null &&
                dialog.isShowing
            ) {
                dialog.safeDismiss()
            }
            LoadingDialog(context).also {
                instance = WeakReference(it)
                // 设置 loading 框中的文字内容。
                // set the loading frame text content.
                it.contentTxt = contentTxt
                // contentTxt must be set before this call, because onCreate, which runs on first
                // show, copies it into the text view.
                it.safeCatchShow()
            }
        }

        /**
         * Only the most recently shown dialog is dismissed. This does nothing if that dialog was
         * already collected.
         */
        fun dismiss() {
            val dialog = instance.get()
            dialog?.safeDismiss()
        }
    }

    private var contentTxt = AppResources.string.loading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.dialog_loading)
        window?.attributes?.let {
            // 设置 LoadingDialog 的宽度和高度。
            // set the width and height of the LoadingDialog.
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            // 设置重力。
            // set GRAVITY.
            it.gravity = Gravity.CENTER
        }
        val tv = findViewById<TextView>(AppResources.id.content_tv)
        tv.setText(contentTxt)
        // 禁止通过按下返回按钮对话框。
        // forbid dialog by pressing the return button.
        this.setCancelable(false)
        // 禁止通过按下窗口外对话框。
        // forbid dialog by pressing the out of window.
        this.setCanceledOnTouchOutside(false)
    }
}
