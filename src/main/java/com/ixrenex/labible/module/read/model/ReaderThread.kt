/*
 * Holds a shared single-thread executor and the executor that ReaderManager.init assigns.
 */
package com.ixrenex.labible.module.read.model

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object ReaderThread {

    val IO = Executors.newSingleThreadExecutor()

    var executor: Executor? = null
}
