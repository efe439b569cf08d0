/*
 * Fills the text views, replaces whatever the media frame held with the material's media view, and
 * hands the clickable views to the SDK through the prepare info. The aspect-ratio fit happens
 * later, in a layout listener.
 */
package com.ixrenex.labible.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.ixrenex.labible.AppResources

/**
 * Fills the app's own native ad layout (layout_native_ad) with a self-rendered ad's material, sizes its media to
 * the material's aspect ratio, and names the views that take the ad's clicks.
 */
object SelfRenderViewUtil {

    fun bindSelfRenderView(context: Context, material: ATNativeMaterial, view: View, extraInfo: ATNativePrepareExInfo) {
        // Every lookup must succeed: a missing view makes the text assignment below throw
        // NullPointerException.
        val title = view.findViewById<TextView>(AppResources.id.native_ad_title)
        val desc = view.findViewById<TextView>(AppResources.id.native_ad_desc)
        val cta = view.findViewById<TextView>(AppResources.id.native_ad_install_btn)
        val image = view.findViewById<FrameLayout>(AppResources.id.native_ad_image)
        title.text = material.title
        desc.text = material.descriptionText
        cta.text = material.callToActionText
        view.findViewById<TextView>(AppResources.id.native_ad_from).text = material.adFrom

        // Clearing first keeps a rebound view from stacking media from an earlier ad. With no
        // media view, the frame stays empty.
        image.removeAllViews()
        material.getAdMediaView(image)?.let { media ->
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The listener gets the material's height and width and the same params object, so it
            // can resize the media once the frame has been laid out.
            image.viewTreeObserver.addOnGlobalLayoutListener(
                AspectRatioLayoutListener(image, context, material.mainImageHeight, material.mainImageWidth, params)
            )
            image.addView(media, params)
        }
        // These four views take the ad's clicks, and the call-to-action view is also named as the
        // CTA; the source label is not among them.
        extraInfo.setClickViewList(listOf(title, desc, cta, image))
        extraInfo.setCtaView(cta)
    }
}
