/*
 * Shows the signed-in user's awards as a list with a back button, and opens a detail screen when
 * an award is tapped. When the view is created, it attaches the lazily built adapter and asks
 * AwardsRepo for the awards through a callback. That callback posts the result to the main looper,
 * so the adapter is always updated on the UI thread. The result is dropped if the fragment has
 * been detached by then.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.awards

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentAwardsBinding
import com.qualevel.wrd.model.UserAward
import com.qualevel.wrd.repo.AwardsRepo
import com.qualevel.wrd.ui.award.AwardDetailsActivity
import com.qualevel.wrd.ui.base.BaseMvpFragment
import com.qualevel.wrd.ui.main.fragments.profile.fragments.awards.adapter.AwardsAdapter
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import io.reactivex.disposables.Disposable
import org.kodein.di.instance

class AwardsFragment : BaseMvpFragment() {

    private val awardsRepo: AwardsRepo by MyApp.kodein.instance()
    /**
     * Lazy, so one adapter is built per fragment instance and reused if the view is recreated.
     * Every row click is routed to showAward.
     */
    private val adapter: AwardsAdapter by lazy {
        AwardsAdapter(
            onClick = { showAward(it) },
        )
    }
    private var disposable: Disposable? = null

    companion object {
        fun newInstance() = AwardsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentAwardsBinding.inflate(inflater, container, false)

        binding.vBtnBack.setSafeOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        // The list is wired and the load started only while the fragment is attached to its
        // activity.
        if (isAdded) {
            binding.vRvAwards.adapter = adapter
            setAwards()
        }

        return binding.root
    }

    private fun setAwards() {
        awardsRepo.getUserAwards { userAwards ->
            Handler(Looper.getMainLooper()).post {
                // The fragment can be removed between the callback and the posted block, so the
                // attachment is checked again here.
                if (isAdded) {
                    adapter.setItems(userAwards)
                }
            }
        }
    }

    private fun showAward(award: UserAward) {
        // With no context the fragment is detached, so a tap does nothing.
        context?.let {
            startActivity(AwardDetailsActivity.getIntent(it, award))
            // Passing no_animation for both enter and exit makes the details screen appear without
            // a transition.
            activity?.overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }
}
