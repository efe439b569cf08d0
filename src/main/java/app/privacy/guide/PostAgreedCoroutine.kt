/*
 * Suspending block that posts the view model's current isAgreed() result to its isAgreedLiveData
 * and ignores its scope.
 */
package app.privacy.guide

import com.ixrenex.labible.module.guide.viewmodel.PrivacyGuideViewModel
import kotlinx.coroutines.CoroutineScope

class PostAgreedCoroutine(
    private val model: PrivacyGuideViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.isAgreedLiveData.postValue(model.isAgreed())
    }
}
