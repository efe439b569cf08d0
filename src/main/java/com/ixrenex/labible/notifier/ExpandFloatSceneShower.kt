/*
 * Delegates showing the expanded float scene entirely to NotificationFactory; holds no state.
 */
package com.ixrenex.labible.notifier

class ExpandFloatSceneShower {
    suspend fun show(){
        NotificationFactory.showExpandFloatScene()
    }
}
