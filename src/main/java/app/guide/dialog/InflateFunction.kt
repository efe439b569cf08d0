/*
 * Exposes DialogFiveStarGuideBinding.inflate as a function value, passing the inflater, the
 * optional parent and the attach flag through unchanged.
 */
package app.guide.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrenex.labible.databinding.DialogFiveStarGuideBinding

object InflateFunction : (LayoutInflater, ViewGroup?, Boolean) -> DialogFiveStarGuideBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): DialogFiveStarGuideBinding {
        return DialogFiveStarGuideBinding.inflate(p1, p2, p3)
    }
}
