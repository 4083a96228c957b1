/*
 * Shows the user's profile screen by rendering whatever ProfilePresenter pushes through the
 * ProfileView callbacks: name, avatar, auth method, subscription status, award and word counts,
 * and per-language progress. Taps open settings, awards, statistics, the user-profile screen, the
 * language picker, login or the paywall. The view binding exists only between onCreateView and
 * onDestroyView, and every callback reaches it through null-safe calls. Updates that arrive while
 * no view exists are therefore dropped rather than crashing. The auth method switches between an
 * anonymous create-profile block and the profile card with buttons, and the status switches the
 * gradient pro label and avatar background.
 */
package com.qualevel.wrd.ui.main.fragments.profile

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.arellomobile.mvp.presenter.InjectPresenter
import com.bumptech.glide.Glide
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentProfileBinding
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.LangPairSource
import com.qualevel.wrd.repo.LoginSource
import com.qualevel.wrd.ui.auth.login.LoginActivity
import com.qualevel.wrd.ui.base.BaseMvpFragment
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.profile.adapter.LanguageProgressAdapter
import com.qualevel.wrd.ui.main.fragments.profile.fragments.awards.AwardsFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.SettingsFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.StatisticsFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.userprofile.UserProfileFragment
import com.qualevel.wrd.ui.newlanguagepicker.baselang.BaseLanguageActivity
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.ui.subscription.SubscriptionActivity
import com.qualevel.wrd.utils.extensions.addScaleOnHold
import com.qualevel.wrd.utils.extensions.toStringWords
import com.qualevel.wrd.utils.extensions.vibrateSuccess
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.visible
import com.qualevel.wrd.utils.extensions.gone

class ProfileFragment : BaseMvpFragment(), ProfileView {
    companion object {
        fun newInstance() = ProfileFragment()
    }

    /**
     * Cleared in onDestroyView so the fragment keeps no views after they are destroyed; it is null
     * outside the view's lifetime.
     */
    private var binding: FragmentProfileBinding? = null

    /**
     * Assigned by the presenter binder; as a lateinit it throws if it is read before injection,
     * for example in onResume.
     */
    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Listeners are attached once per created view, so a recreated view gets fresh listeners.
        binding?.let {
            initClickListeners(it)
        }
        return binding?.root
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the presenter can refresh the profile each
        // time the screen returns; the scope ties its work to this fragment's lifecycle.
        presenter.onResume(lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    private fun initClickListeners(binding: FragmentProfileBinding) {
        // Both settings buttons log the same analytics event and open SettingsFragment; the safe
        // cast makes the tap do nothing if the host is not MainActivity.
        binding.vBtnSettings.setSafeOnClickListener {
            AnalyticsRepo.onSettingsTapped()
            (activity as? MainActivity)?.startFragment(SettingsFragment.newInstance(), withAnimation = false)
        }
        binding.vBtnSettingsBig.setSafeOnClickListener {
            AnalyticsRepo.onSettingsTapped()
            (activity as? MainActivity)?.startFragment(SettingsFragment.newInstance(), withAnimation = false)
        }

        binding.vBtnAwards.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(AwardsFragment.newInstance(), withAnimation = false)
        }

        binding.vBtnStatistics.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(StatisticsFragment.newInstance(), withAnimation = false)
        }

        binding.vBtnAddLanguage.setSafeOnClickListener {
            showLanguagePicker()
        }

        binding.vClProfile.setSafeOnClickListener {
            (activity as? MainActivity)?.startFragment(UserProfileFragment.newInstance(), withAnimation = false)
        }
        binding.vBtnCreateProfile.addScaleOnHold()
        binding.vBtnCreateProfile.setSafeOnClickListener {
            // context is null once the fragment is detached, and then the tap is ignored.
            context?.let {
                startActivity(
                    LoginActivity.getIntent(
                        it,
                        LoginSource.PROFILE
                    )
                )
            }
        }
    }


    /**
     * Paints the label's text with a horizontal gradient from pro_avatar_start_color to
     * pro_avatar_end_color across the measured text width plus start and end padding. For example,
     * text measuring 60px with 8px padding on each side gives a gradient from x=0 to x=76. Both
     * points share the same y, so the gradient stays horizontal, and CLAMP extends the end colours
     * past that span.
     */
    private fun initProLabel(binding: FragmentProfileBinding) {
        val context = context ?: return
        val height = binding.vTvProLabel.height / 2f
        val paint: TextPaint = binding.vTvProLabel.paint
        val textWidth = paint.measureText(binding.vTvProLabel.text.toString()) + binding.vTvProLabel.paddingStart + binding.vTvProLabel.paddingEnd
        paint.shader = LinearGradient(
            0f,
            height,
            textWidth,
            height,
            context.getColor(R.color.pro_avatar_start_color),
            context.getColor(R.color.pro_avatar_end_color),
            Shader.TileMode.CLAMP
        )
    }

    override fun showLanguagesProgress(languages: List<LearningLanguage>) {
        // The add button stays visible only while fewer languages are learned than
        // Language.targetLangs holds; with 3 target languages, 2 learned shows it and 3 hides it.
        binding?.vBtnAddLanguage?.isVisible = languages.size < Language.targetLangs.size
        // A new adapter is built on each call, and a tapped language is passed back to the
        // presenter with the lifecycle scope.
        binding?.vRvLanguageProgress?.adapter = LanguageProgressAdapter(languages) {
            presenter.onLearningLanguageSelected(it, lifecycleScope)
        }
    }

    override fun languageChanged() {
        context?.vibrateSuccess()
    }

    private fun showLanguagePicker() {
        context?.also {
            startActivity(BaseLanguageActivity.getIntent(it, LangPairSource.ADD))
        }
    }

    override fun showSubscriptions() {
        context?.also {
            // Opens the paywall for the LANGUAGES type, sliding in from the bottom.
            startActivityFromBottom(
                SubscriptionActivity.getIntent(
                    context = it,
                    payWallType = PayWallType.LANGUAGES,
                    bottomSlide = true
                )
            )
        }
    }

    override fun setUserName(name: String) {
        binding?.vTvUserName?.text = name
    }

    override fun setAuthMethod(authMethod: AuthMethod, email: String) {
        binding?.vTvAuthMethod?.text = getString(R.string.settings_account_conntected_with, authMethod.displayName)
        binding?.let {
            // ANONYMOUS hides the profile card and buttons and shows the create-profile block;
            // every other method does the reverse.
            if (authMethod == AuthMethod.ANONYMOUS)
                initAnonProfile(it)
            else
                initAuthorizedAccount(it)
        }
    }

    override fun setUserStatus(status: UserStatus) {
        // Only PRO shows the gradient label and the pro avatar background; every other status
        // hides the label and uses the free background.
        when(status) {
            UserStatus.PRO -> {
                binding?.let { initProLabel(it) }
                binding?.vTvProLabel?.visible()
                binding?.vIvAvatarBg?.setImageResource(R.drawable.ic_pro_no_avatar)
            }
            else -> {
                binding?.vTvProLabel?.gone()
                binding?.vIvAvatarBg?.setImageResource(R.drawable.ic_free_no_avatar)
            }
        }
    }


    private fun initAuthorizedAccount(binding: FragmentProfileBinding) {
        binding.vClProfile.visible()
        binding.vLlButtons.visible()
        binding.vLlCreateProfile.gone()
    }

    private fun initAnonProfile(binding: FragmentProfileBinding) {
        binding.vClProfile.gone()
        binding.vLlButtons.gone()
        binding.vLlCreateProfile.visible()
    }

    override fun setAvatarText(text: String) {
        binding?.vTvAvatarText?.text = text
    }

    override fun setAvatar(avatar: String) {
        // Glide.with(this) ties the load to the fragment's lifecycle. A transparent drawable is
        // shown while loading and on failure, so nothing is drawn in the avatar view in those
        // cases.
        binding?.let { binding ->
            Glide.with(this)
                .load(avatar)
                .circleCrop()
                .error(R.drawable.transparent)
                .placeholder(R.drawable.transparent)
                .into(binding.vIvAvatar)
        }
    }

    override fun setAwardsCount(earned: Int, total: Int) {
        // Rendered as earned/total; for example, 4 and 12 give "4/12".
        binding?.vTvAwardsCounter?.text = "$earned/$total"
    }

    override fun setLearnedCount(learned: Int) {
        // When the fragment is detached, the text is set to null instead of the formatted count.
        binding?.vTvStatsCounter?.text = context?.let { learned.toStringWords(it) }
    }
}
