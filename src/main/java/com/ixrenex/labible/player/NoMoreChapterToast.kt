/*
 * Shows the no_more_chapter string as a short toast on the application context.
 */
package com.ixrenex.labible.player

import android.widget.Toast
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.BibleApplication

class NoMoreChapterToast {
    suspend fun show() {
        Toast.makeText(BibleApplication.app, AppResources.string.no_more_chapter, Toast.LENGTH_SHORT).show()
    }
}
