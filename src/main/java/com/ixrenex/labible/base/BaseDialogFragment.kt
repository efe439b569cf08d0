/*
 * Base dialog fragment that inflates a subclass-supplied binding and, on every onResume, applies
 * stored size, gravity, dim and outside-touch settings to the dialog window. So the setters take
 * effect at the next resume, not at once. enableCancelOutside is different: it acts on the current
 * dialog and does nothing if none exists yet. Showing and dismissing use state-loss-tolerant
 * transactions with exceptions caught. The binding is cleared when the view and the fragment are
 * destroyed.
 */
package com.ixrenex.labible.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.util.logError

abstract class BaseDialogFragment<T : ViewBinding>(
    @StyleRes val style: Int = AppResources.style.DialogFragment
) : DialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so access outside that span must handle
     * null.
     */
    var viewBinding: T? = null

    /**
     * Subclasses override the function form, as BaseActivity and BaseFragment do.
     */
    abstract fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> T

    /**
     * Defaults: bottom gravity, full-screen size, touches outside blocked, no background dim.
     */
    private var dialogGravity: Int = Gravity.BOTTOM
    private var width: Int = WindowManager.LayoutParams.MATCH_PARENT
    private var height: Int = WindowManager.LayoutParams.MATCH_PARENT
    private var enableOutsieTouch: Boolean = false
    /**
     * A value of -1f keeps the window's own dim amount, while the default 0f removes dimming.
     */
    private var bgDim: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = getInflater()(inflater, container, false)
        return viewBinding?.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            val lp = window.attributes
            // A transparent window background lets the layout's own shape and corners show.
            window.setBackgroundDrawableResource(AppResources.color.transparent)
            lp.width = width
            lp.height = height
            // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it.
            if (enableOutsieTouch)
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            // NO_GRAVITY leaves the window's existing gravity in place.
            if (dialogGravity != Gravity.NO_GRAVITY)
                lp.gravity = dialogGravity
            if (bgDim != -1f)
                lp.dimAmount = bgDim
            // The attributes object is assigned back so the edited values apply to the window.
            window.attributes = lp
        }
    }

    fun canOutsideClick(can: Boolean) {
        enableOutsieTouch = can
    }

    fun setLocation(gravity: Int) {
        dialogGravity = gravity
    }

    fun setBgDim(dim: Float) {
        bgDim = dim
    }

    fun setDialogSize(dialogWidth: Int, dialogHeight: Int) {
        width = dialogWidth
        height = dialogHeight
    }

    fun isCurrentShowing(): Boolean = dialog?.isShowing == true

    fun enableCancelOutside(enable: Boolean) {
        dialog?.setCanceledOnTouchOutside(enable)
    }

    fun safeShowDialog(activity: FragmentActivity) {
        try {
            // The isAdded guard stops a second add of the same instance; the class name serves as
            // the fragment tag.
            if (!this.isAdded) {
                val ft = activity.supportFragmentManager.beginTransaction()
                ft.add(this, this.javaClass.name)
                // Allowing state loss lets this run after onSaveInstanceState, though the dialog
                // may then not come back on restore.
                ft.commitAllowingStateLoss()
            }
        } catch (e: Throwable) {
            logError({ safeShowErrorMessage(this) }, { dialogTag() }, { unwrapThrowable(e) })
        }
    }

    fun safeDismiss() {
        dismiss()
    }

    /**
     * dismiss and safeDismiss both end here, and any exception is swallowed.
     */
    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Throwable) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }

    companion object {

        private fun dialogTag() = "DialogFragmentTag"

        private fun safeShowErrorMessage(fragment: BaseDialogFragment<*>): String {
            return "${fragment.javaClass.simpleName}.safeShowDialog() exception "
        }

        /**
         * Returns the throwable unchanged.
         */
        private fun unwrapThrowable(it: Throwable): Throwable {
            return it
        }

    }
}
