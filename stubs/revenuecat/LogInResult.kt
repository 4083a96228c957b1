// Stand-in for RevenueCat's log-in result (com.revenuecat.purchases.data.LogInResult), returned
// by the stand-in's awaitLogIn.
package com.revenuecat.purchases.data

import com.revenuecat.purchases.CustomerInfo

class LogInResult(val customerInfo: CustomerInfo)
