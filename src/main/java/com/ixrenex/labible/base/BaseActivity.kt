/*
 * Base activity that builds a subclass-supplied view binding, sets it as the content and lays the
 * window out behind the status bar. Subclasses can override the bar colour and icon style. In
 * onCreate the binding must exist before setContentView, and setStatusBar runs last so its window
 * flags apply to the content being shown.
 */
package com.ixrenex.labible.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ixrenex.labible.module.guide.view.PrivacySplashActivity

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * lateinit: reading it before onCreate reaches the inflate step throws.
     */
    lateinit var viewBinding: T

    /**
     * Subclasses override the function form: override fun getInflater(): (LayoutInflater) -> T.
     */
    abstract fun getInflater(): (LayoutInflater) -> T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On restore from saved state the app restarts at PrivacySplashActivity and finishes this
        // task's activities. Execution still falls through, so this activity's binding and content
        // are set up anyway.
        if (savedInstanceState != null) {
            val i = Intent(this, PrivacySplashActivity::class.java)
            startActivity(i)
            finishAffinity()
        }
        viewBinding = getInflater()(layoutInflater)
        setContentView(viewBinding.root)
        setStatusBar()
    }

    open fun statusBarColor(): Int = Color.TRANSPARENT

    open fun isLightStatusBar(): Boolean = false

    fun setStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and with the default
        // transparent colour that content shows through.
        var systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The light flag switches the status bar icons to dark, for light backgrounds.
        systemUiVisibility = if (isLightStatusBar()) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUiVisibility
        }

        window.decorView.systemUiVisibility = systemUiVisibility
        window.statusBarColor = statusBarColor()
    }

}
