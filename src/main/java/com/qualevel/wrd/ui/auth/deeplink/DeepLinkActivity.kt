/*
 * Hands the intent's data URI, possibly null, to SplashActivity, suppresses the transition
 * animation and finishes at once, so this activity never shows anything.
 */
package com.qualevel.wrd.ui.auth.deeplink

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualevel.wrd.R
import com.qualevel.wrd.ui.auth.splash.SplashActivity

class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(SplashActivity.getIntent(this, intent.data))
        overridePendingTransition(R.anim.no_animation, R.anim.no_animation);
        finish()
    }
}
