/*
 * Hosts the app's four bottom tabs. NavigationPageManager is built in onCreate around
 * createFragment and made the bottom bar's tab listener, so tab changes from the bar,
 * viewModel.tabIndex, switchTab and incoming intents all reach the same manager. Both the launch
 * intent and each later one pass through handleIntent, which first honours a tab extra of read and
 * then hands the intent to routeJump. navigationPageManager must be set before currentTabIndex is
 * read.
 */
package com.ixrenex.labible.module.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixrenex.labible.R
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.base.BaseFragment
import com.ixrenex.labible.databinding.ActivityMainBinding
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.module.main.bottom_navigation.NavigationPageManager
import com.ixrenex.labible.module.home.view.HomeFragment
import com.ixrenex.labible.module.main.viewmodel.MainViewModel
import com.ixrenex.labible.module.mine.view.MineFragment
import com.ixrenex.labible.module.read.view.ReadFragment
import com.ixrenex.labible.quiz.QuizEntryFragment
import com.ixrenex.labible.util.logDebug
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes and is created
     * on first access in onCreate.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * Assigned in onCreate; reading currentTabIndex before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationPageManager: NavigationPageManager

    /**
     * Toggled by delayedToRead, so only the first of two calls in a row reaches toRead.
     */
    var retry = false

    /**
     * Bit 0 is set while the float-window guide dialog is open.
     */
    var showGuideFlag = 0

    /**
     * Guide dialogs shown by this activity; the float-window and notification guides show at most two
     * together.
     */
    var guideShowCount = 0

    var lastGuideShowTime = 0L

    /**
     * Millisecond time of the press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private var lastBackPressTime = 0L

    /**
     * JvmName renames the getter so it does not clash with the explicit getCurrentTabIndex below,
     * which would otherwise have the same JVM signature.
     */
    @get:JvmName("currentTabIndex")
    val currentTabIndex: Int
        get() = navigationPageManager.curItemPosition

    fun getCurrentTabIndex(): Int = currentTabIndex

    override fun getInflater(): (LayoutInflater) -> ActivityMainBinding = ActivityMainBindingInflater

    override fun isLightStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDebug(MainActionFunction(this, 0), { LOG_TAG })
        // Four pages placed in main_container, each made by createFragment from its position.
        navigationPageManager = NavigationPageManager(this, 4, R.id.main_container, ::createFragment)
        viewBinding.mainBottomNavigation.tabListener = navigationPageManager
        // The bar selected tab 0 while inflating, before it had a listener, so tab 0 is selected again here.
        viewBinding.mainBottomNavigation.switchTab(0)
        // The observer lives with this activity's lifecycle; a null index is ignored by
        // switchBottomTab.
        viewModel.tabIndex.observe(this) { switchBottomTab(this, it) }
        // Tied to this lifecycle, the callback takes the place of the default back behaviour while
        // it stays enabled.
        onBackPressedDispatcher.addCallback(this) { onBackPressedCallback(this@MainActivity, this) }
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { AdjustReportCoroutine(this@MainActivity) }
        // False marks a cold start, which routeJump uses to delay a jump to the reader.
        handleIntent(intent, false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logDebug(MainActionFunction(this, 1), { LOG_TAG })
        // Replaces the stored intent so later reads of intent, including the log strings below,
        // see this one rather than the launch intent.
        setIntent(intent)
        handleIntent(intent, true)
    }

    override fun onResume() {
        super.onResume()
        // Launched on every resume, so each return to the foreground starts a new run.
        lifecycleScope.launch { FloatWindowGuideCoroutine(this@MainActivity) }
    }

    /**
     * Tab 0 Home, 1 Bible, 2 Quiz, 3 Mine.
     */
    fun createFragment(position: Int): BaseFragment<*> = when (position) {
        0 -> HomeFragment()
        1 -> ReadFragment()
        2 -> QuizEntryFragment()
        else -> MineFragment()
    }

    fun switchTab(index: Int) {
        // Goes through the bar rather than the manager, so the bar's selection and the shown page
        // change together.
        viewBinding.mainBottomNavigation.switchTab(index)
    }

    /**
     * Opens the Bible tab. With readTestament the page reloads to the position set before the jump.
     */
    fun toRead(readTestament: Boolean) {
        logDebug(MainActionFunction(this, 2), { LOG_TAG })
        switchTab(1)
        LiveEventBus.post("enterBible", 1)
    }

    private fun handleIntent(intent: Intent?, isNewIntent: Boolean) {
        intent ?: return
        // A missing extra reads as null, which never equals read.
        if ("read" == intent.getStringExtra("tab")) {
            toRead(true)
            // Reloads the Bible page only if its fragment already exists; otherwise the lookup
            // finds nothing and this does nothing.
            refreshReadPage()
        }
        // Runs even after the read branch above, so an intent carrying both a tab extra and a
        // jump_type acts on both.
        routeJump(intent, isNewIntent)
    }

    companion object {
        private const val LOG_TAG = "MainActivityTag"

        @JvmStatic
        fun switchBottomTab(activity: MainActivity, index: Int?): Any {
            index?.let { activity.switchTab(it) }
            return Unit
        }

        /**
         * The first back press shows a hint; a second one within two seconds closes the app.
         */
        @JvmStatic
        fun onBackPressedCallback(activity: MainActivity, callback: OnBackPressedCallback): Any {
            val now = System.currentTimeMillis()
            // Example: a press at 10000 ms shows the hint and stores 10000; one at 11500 is 1500
            // apart and closes the app, while one at 12500 is 2500 apart, shows the hint again and
            // stores 12500. A gap of exactly 2000 counts as the second press.
            if (now - activity.lastBackPressTime > 2000) {
                activity.lastBackPressTime = now
                Toast.makeText(activity, R.string.main_press_back_again, Toast.LENGTH_SHORT).show()
            } else {
                // Disabled before finish so any further back event falls through to the default
                // handling instead of this callback.
                callback.isEnabled = false
                activity.finish()
            }
            return Unit
        }

        @JvmStatic
        fun deferredValue0(activity: MainActivity): Any? = "onCreate, intent=${activity.intent}, extras=${activity.intent?.extras}"

        @JvmStatic
        fun deferredValue1(activity: MainActivity): Any? = "onNewIntent, intent=${activity.intent}, extras=${activity.intent?.extras}"

        @JvmStatic
        fun deferredValue2(activity: MainActivity): Any? = "toRead, currentTabIndex=${activity.currentTabIndex}"

        @JvmStatic
        fun deferredValue3(activity: MainActivity): Any? = "handleIntent, jump_type=${activity.intent?.getSerializableExtra("jump_type")}"

        @JvmStatic
        fun deferredValue4(activity: MainActivity): Any? = "switchTab, currentTabIndex=${activity.currentTabIndex}"

        @JvmStatic
        fun deferredValue5(activity: MainActivity): Any? = "onBackPressed, lastBackPressTime=${activity.lastBackPressTime}"
    }
}
