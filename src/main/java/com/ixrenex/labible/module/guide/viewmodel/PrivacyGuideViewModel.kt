/*
 * Holds the privacy-agreement flag, which is stored as integer 1 under the isAgree key and exposed
 * through LiveData.
 */
package com.ixrenex.labible.module.guide.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PrivacyGuideViewModel : ViewModel() {

    val isAgreedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Is separate from viewModelScope, so onCleared cancels it explicitly. SupervisorJob keeps one
     * failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * A missing key reads as 0, so a user who was never asked counts as not agreed.
     */
    suspend fun isAgreed(): Boolean =
        commonStore.getInt("isAgree", 0) == 1

    fun refreshIsAgreed() {
        // Runs on IO, so postValue delivers the result to observers later.
        scope.launch(Dispatchers.IO) { isAgreedLiveData.postValue(isAgreed()) }
    }

    fun setAgree() {
        viewModelScope.launch { commonStore.put("isAgree", 1) }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
