/*
 * Keeps the download dialog's wifi icon in line with the default network. The icon shows as
 * enabled only when the network has both Wi-Fi transport and internet capability, and disabled
 * otherwise. The dialog registers this callback in onStart and unregisters it in onStop. Before
 * onCreate sets the binding, the callback changes nothing.
 */
package com.ixrenex.labible.player

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.util.logDebug

class BibleReadSettingDialogNetworkCallback(private val dialog: BibleReadSettingDialog) :
    ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        val hasTransport = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        val hasCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        logDebug({ "networkCallback onCapabilitiesChanged $hasTransport" })
        // This runs on the ConnectivityManager thread, so the icon is set on the view's thread.
        dialog.styleBinding?.wifiStateIv?.let { iv -> iv.post {
            iv.setImageResource(
                if (hasTransport && hasCapability)
                    AppResources.drawable.icon_wifi_enable else AppResources.drawable.icon_wifi_disable
            )
        } }
    }
}
