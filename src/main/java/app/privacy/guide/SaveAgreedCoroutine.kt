/*
 * Suspending block that stores the integer 1 under the key isAgree in commonStore and ignores its
 * scope.
 */
package app.privacy.guide

import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.CoroutineScope

class SaveAgreedCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        commonStore.put(
            key = "isAgree",
            value = 1
        )
    }
}
