// Stand-in for the Play services advertising id (com.google.android.gms.ads.identifier): with no
// Play services here it answers as for a user who opted out of ad personalisation, an all-zero id.
package com.google.android.gms.ads.identifier

import android.content.Context

object AdvertisingIdClient {

    class Info(val id: String?)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = Info("00000000-0000-0000-0000-000000000000")
}
