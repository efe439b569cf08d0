/*
 * Picks a background resource for the day from the morning or night list, rotating through the
 * list by day of the year.
 */
package app.home.tasks

import com.ixrenex.labible.module.home.viewmodel.HomeViewModel
import com.ixrenex.labible.module.pray.repository.PrayHelper
import java.util.Calendar
import java.util.TimeZone

class BackgroundResRefresher(private val model: HomeViewModel) {
    suspend operator fun invoke() {
        val dayOfTheYear = Calendar.getInstance(TimeZone.getDefault())
            .get(Calendar.DAY_OF_YEAR)
        val pickFrom =
            if (PrayHelper.isMorning()) model.morningResList else model.nightResList
        // Day 45 with seven entries gives index 3; an empty list would throw here.
        val index = dayOfTheYear % pickFrom.size
        if (model.backgroundRes.value != pickFrom[index])
            model._backgroundRes.value = pickFrom[index]
    }
}
