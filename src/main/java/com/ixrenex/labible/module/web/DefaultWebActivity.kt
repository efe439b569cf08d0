/*
 * Shows a web page under a toolbar titled from the launching intent. startActivity puts a label
 * and a URL into extras, and onCreate calls initView to read them. initView feeds page progress
 * from both web clients into the progress bar, loads the URL, and sends back presses to goBack.
 * goBack steps through WebView history before it finishes the activity.
 */
package com.ixrenex.labible.module.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.databinding.ActivityDefaultWebBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DefaultWebActivity : BaseActivity<ActivityDefaultWebBinding>() {
  override fun getInflater(): (LayoutInflater) -> ActivityDefaultWebBinding = ActivityDefaultWebBinding::inflate
  override fun isLightStatusBar() = true

  companion object {
    private const val EXTRA_LABEL = "label"
    private const val EXTRA_URL = "url"
    fun startActivity(context: Context, label: String, url: String) {
      val intent = Intent(context, DefaultWebActivity::class.java)
      // A context that is not an Activity has no task to launch into, so Android requires
      // FLAG_ACTIVITY_NEW_TASK here.
      if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      intent.putExtra(EXTRA_LABEL, label)
      intent.putExtra(EXTRA_URL, url)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initView()
  }

  /**
   * The toolbar's up action goes through the dispatcher, so it ends in the same goBack callback as
   * the system back key.
   */
  override fun onSupportNavigateUp(): Boolean {
    onBackPressedDispatcher.onBackPressed()
    return true
  }

  /**
   * The activity closes only when the WebView has no earlier history entry to return to.
   */
  private fun goBack() {
    if (viewBinding.webView.canGoBack()) {
      viewBinding.webView.goBack()
    } else {
      finish()
    }
  }

  private fun initView() {
    // A missing label becomes an empty title instead of null.
    viewBinding.toolbar.title = intent.getStringExtra(EXTRA_LABEL).orEmpty()
    viewBinding.toolbar.setOnLeftIconClick { goBack() }
    viewBinding.webView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The bar is set to 100 and held for 300 ms so it visibly fills before it hides.
        lifecycleScope.launch {
          viewBinding.progress.setProgress(100)
          delay(300L)
          viewBinding.progress.hide()
        }
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        viewBinding.progress.show()
      }
    }
    viewBinding.webView.webChromeClient = object : WebChromeClient() {
      override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        lifecycleScope.launch {
          viewBinding.progress.setProgress(newProgress)
        }
      }
    }
    try {
      viewBinding.webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    } catch (_: Exception) {
    }
    // The callback is registered with this activity as its lifecycle owner, so the dispatcher
    // removes it when the activity is destroyed.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        goBack()
      }
    })
  }
}
