/*
 * Loads the current pray data, posts it as UI data, and then runs the optional callback on the
 * main thread.
 */
package app.home.tasks

import com.ixrenex.labible.module.home.viewmodel.HomeViewModel
import com.ixrenex.labible.module.pray.data.toPrayUIData
import com.ixrenex.labible.module.pray.repository.PrayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrayDataLoader(
    private val viewModel: HomeViewModel,
    private val callback: (() -> Unit)?
) {
    suspend operator fun invoke() {
        // When no data is available, nothing is posted and the callback is not run.
        PrayHelper.getCurrentPrayData(viewModel.getApplication())?.let {
            viewModel._prayUIData.postValue(it.toPrayUIData())
            withContext(Dispatchers.Main) {
                // 执行成功后执行回调
                CallbackRunner(callback).invoke()
            }
        }
    }
}
