/*
 * Suspending block that stores true under the key five_star_guide_done in commonStore and ignores
 * its scope.
 */
package app.guide.dialog

import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.CoroutineScope

class SaveFiveStarGuideCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        commonStore.put(
            key = "five_star_guide_done",
            value = true
        )
    }
}
