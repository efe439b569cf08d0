/*
 * Runs one-time store migrations keyed on version numbers. It stamps the first-install version on
 * a fresh store, and when the recorded upgrade version is below 5 it resets the bind-token entries
 * and records 5.
 */
package app.startup

import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.logDebug

/**
 * 描述: 对比 appLastUpgradeVer 和版本 5，决定是否要做一些全局升级。
 */
suspend inline fun firstInstallMigration() {
    // A missing key reads as 0, so any stored value of 0 or less counts as a fresh install.
    val isFresh = 0 >= commonStore.getInt("appFirstInstallVer", 0)
    if (isFresh) {
        // 首次安装时记录安装版本
        commonStore.put("appFirstInstallVer", 5)
    }

    // 上次升级时记录的版本
    val lastUpgradeVer = commonStore.getInt("appLastUpgradeVer", 0)

    logDebug({ "lastUpgradeVer = $lastUpgradeVer" }) { "Base/App" }

    // Example: a stored 3 clears both token entries and writes 5, while a stored 5 skips the
    // block, so it runs once per store.
    if (lastUpgradeVer < 5) {
        // 清除绑定 token 的时间和内容
        commonStore.put("sp_last_bind_token_time", 0L)
        commonStore.put("sp_last_bind_token_text", "")

        // Written after the resets, so the marker advances only once the entries have been
        // overwritten.
        commonStore.put("appLastUpgradeVer", 5) // 把它保存起来
    }

}
