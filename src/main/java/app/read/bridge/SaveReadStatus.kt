/*
 * Delegates saving the current reading status to ReaderManager.saveCurrentReadStatusToDb.
 */
package app.read.bridge

import com.ixrenex.labible.module.read.model.ReaderManager

/**
 * 保存当前阅读进度至数据库
 */
suspend fun saveReadStatus() {
    ReaderManager.saveCurrentReadStatusToDb()
}
