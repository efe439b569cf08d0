/*
 * Posts PrayHelper's pray count to the model's LiveData and stores PrayHelper.isPrayNow() directly
 * on the model.
 */
package app.mine.jobs

import com.ixrenex.labible.module.mine.viewmodel.MineViewModel
import com.ixrenex.labible.module.pray.repository.PrayHelper

suspend fun loadPrayStateTask(model: MineViewModel) {
    model._prayCount.postValue(PrayHelper.getPrayCount())
    model.isPrayNow = PrayHelper.isPrayNow()
}
