package com.ixrenex.labible.common

import com.ixrenex.labible.util.commonStore
import java.util.UUID

/**
 * This install's client id, sent with the push token binding: a random UUID made on first use and
 * kept in commonStore.
 */
object ClientId {
    private const val KEY_CLIENT_ID = "client_id"

    suspend fun getClientId(): String =
        commonStore.getString(KEY_CLIENT_ID, "")?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString().also { commonStore.put(KEY_CLIENT_ID, it) }
}
