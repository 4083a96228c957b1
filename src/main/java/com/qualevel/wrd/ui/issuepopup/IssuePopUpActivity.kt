/*
 * Bottom sheet where the user reports a problem with one idiom. Each button picks an issue label,
 * then the support email info is fetched. An email intent is built with device, app, language pair
 * and idiom details, and the sheet closes. The idiom id arrives through the intent made by
 * getIntent.
 */
package com.qualevel.wrd.ui.issuepopup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.ActivityIssuePopUpBinding
import com.qualevel.wrd.local.getBaseLanguage
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.ui.base.BaseBottomSheetActivity
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import de.cketti.mailto.EmailIntentBuilder

class IssuePopUpActivity : BaseBottomSheetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the content view before the base onCreate runs, so the layout already exists during
        // the base setup.
        val binding = initBinding()
        super.onCreate(savedInstanceState)
        initClickListeners(binding!!)
    }

    private fun initBinding(): ActivityIssuePopUpBinding? {
        return DataBindingUtil.setContentView(this, R.layout.activity_issue_pop_up)
    }

    private fun initClickListeners(binding: ActivityIssuePopUpBinding) {
        binding.vBtnClose.setSafeOnClickListener { animateClose() }

        // Each button's label becomes the "Reported issue" line of the email body, for example
        // "misspelling" or "picture".
        binding.vBtnMisspelling.setSafeOnClickListener { sendEmail("misspelling") }

        binding.vBtnWrongPicture.setSafeOnClickListener { sendEmail("picture") }

        binding.vBtnWrongVoice.setSafeOnClickListener { sendEmail("voice") }

        binding.vBtnWrongTranslation.setSafeOnClickListener { sendEmail("translation") }
    }

    private fun sendEmail(issue: String) {

        // The email is built and sent only inside this callback, once the repository supplies the
        // report id, base language id and advertising id.
        userRepo.getSupportEmailInfo(this) { reportId, baseLangId, adId ->

            val supportEmail = "support@lexicon.example"

            EmailIntentBuilder.from(this)
                .to(supportEmail)
                .subject("WRD Report word")
                .body(
                    "Android Version: ${Build.VERSION.RELEASE}\n" +
                            "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
                            "App version: 1.4.2.1\n" +
                            "Build number: 142\n" +
                            "Language pair: ${preferences.getBaseLanguage().netCode}-${preferences.getTargetLanguage().netCode}($baseLangId)\n" +
                            "Advertising ID: $adId\n" +
                            "Report id: $reportId\n" +
                            "Idiom ID: ${intent.getIntExtra(IDIOM_ID, 0)}\n" +
                            "Reported issue: $issue\n"
                )
                .start()

            // Closes the sheet after handing the email off, so the user returns to the idiom
            // rather than the report menu.
            animateClose()
        }
    }

    companion object {

        private const val IDIOM_ID = "IDIOM_ID"

        /**
         * Use this to launch the sheet so the idiom id lands under the key that sendEmail reads.
         */
        fun getIntent(context: Context, idiomId: Int): Intent {
            return Intent(context, IssuePopUpActivity::class.java).apply {
                putExtra(IDIOM_ID, idiomId)
            }
        }
    }
}
