/*
 * Runs the user profile screen: clicks go to UserProfileViewModel, and its LiveData streams for
 * routes, downloaded files, warnings and anonymous state are turned into navigation, share sheets,
 * warnings and layout changes. Observers are registered in onViewCreated against
 * viewLifecycleOwner, so they are removed along with the view. The binding exists only between
 * onCreateView and onDestroyView, which is why observers reach it through safe calls. Account
 * deletion is requested only from the positive button of a confirmation dialog.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.userprofile

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentUserProfileBinding
import com.qualevel.wrd.ui.auth.onboarding.OnboardingActivity
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.ui.main.MainActivity
import com.qualevel.wrd.ui.main.fragments.profile.fragments.textfieldchange.TextFieldChangeFragment
import com.qualevel.wrd.utils.extensions.setSafeOnClickListener
import com.qualevel.wrd.utils.extensions.vibrateWarning

class UserProfileFragment : BaseMvvmFragment() {

    companion object {
        fun newInstance() = UserProfileFragment()
    }

    private val viewModel by viewModels<UserProfileViewModel>()
    /**
     * Null before onCreateView and after onDestroyView, so the fragment keeps no reference to a
     * destroyed view.
     */
    private var binding: FragmentUserProfileBinding? = null
    override fun getCurrentViewModel() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Listeners are attached to the new binding before it is stored, so they use the binding
        // object passed in rather than this field.
        return FragmentUserProfileBinding.inflate(inflater, container, false)
            .also { initOnClickListeners(it) }
            .let { binding = it;it.root }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's data-binding expressions the view model; it runs after inflation,
        // once the binding is set.
        binding?.viewModel = viewModel
        initRoutes()
        initFileDownloadedObserver()
        initWarningObserver()
        initAboutSectionVisibilityObserver()
    }

    private fun initRoutes() {
        // A recreated view (back from the name editor) is handed the last route again: skip that one.
        var handled = viewModel.routes.value != null
        viewModel.routes.observe(viewLifecycleOwner) { route ->
            if (handled) { handled = false; return@observe }
            when (route) {
                // Finishing the activity after starting onboarding removes the profile screen from
                // the back stack.
                UserProfileRoutes.ONBOARDING -> activity?.let {
                    startActivity(OnboardingActivity.getIntent(it))
                    it.finish()
                }
                else -> {
                    (activity as? MainActivity)?.startFragment(
                        TextFieldChangeFragment.newInstance(
                            route.value,
                            when (route) {
                                // Only the two edit routes map to an editor field, and the route's
                                // value is passed along with it.
                                UserProfileRoutes.EDIT_FIRST_NAME -> TextFieldChangeFragment.Field.FIRST_NAME
                                UserProfileRoutes.EDIT_LAST_NAME -> TextFieldChangeFragment.Field.LAST_NAME
                                else -> TODO("Not supported")
                            }
                        )
                    )
                }
            }
        }
    }

    private fun initFileDownloadedObserver() {
        // Each emission is split into a URI and a title, which become the stream and subject of an
        // ACTION_SEND intent shown through an untitled chooser.
        viewModel.fileDownloaded.observe(viewLifecycleOwner) { (uri, title) ->
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // A wildcard MIME type lets any app that accepts a stream appear in the chooser.
                type = "*/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    title
                )
            }
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    null
                )
            )
        }
    }

    private fun initWarningObserver() {
        viewModel.warning.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showWarning(it)
        }
    }

    private fun initAboutSectionVisibilityObserver() {
        // For anonymous users the about section is hidden and the delete button is relabelled as
        // clearing data, but the same deleteAccount call still runs.
        viewModel.anonUser.observe(viewLifecycleOwner) { isAnonUser ->
            binding?.vLlAboutUser?.isGone = isAnonUser
            binding?.vBtnDeleteAccount?.setText(
                if (isAnonUser) R.string.settings_profile_dataSection_clearData
                else R.string.settings_profile_dataSection_deleteAccount
            )
        }
    }

    private fun initOnClickListeners(binding: FragmentUserProfileBinding) {

        binding.vBtnBack.setSafeOnClickListener {
            activity?.onBackPressed()
        }

        binding.vBtnFirstName.setSafeOnClickListener {
            viewModel.onFirstNameClicked()
        }

        binding.vBtnLastName.setSafeOnClickListener {
            viewModel.onLastNameClicked()
        }

        binding.vBtnDownloadUserData.setSafeOnClickListener {
            // Does nothing if the fragment has no context.
            context?.let { viewModel.downloadUserData(it) }
        }

        binding.vBtnDeleteAccount.setSafeOnClickListener {
            context?.let { context ->
                val alertDialogClickListener = DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        // The negative button shares this listener but has no branch here, so it
                        // only dismisses the dialog.
                        DialogInterface.BUTTON_POSITIVE -> {

                            // The fragment's context is looked up again here because it may be
                            // gone by the time the user confirms.
                            this@UserProfileFragment.context?.vibrateWarning()

                            viewModel.deleteAccount(context)
                        }
                    }
                }

                AlertDialog.Builder(context)
                    .setTitle(R.string.settings_profile_delete_alert_title)
                    .setMessage(R.string.settings_profile_delete_alert_message)
                    .setPositiveButton(R.string.yes, alertDialogClickListener)
                    .setNegativeButton(R.string.cancel, alertDialogClickListener)
                    .show()
                    .apply {
                        // The buttons are styled after show(), because AlertDialog creates its
                        // buttons only when the dialog is shown.
                        getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextAppearance(R.style.AlertDialogPositive)
                        getButton(AlertDialog.BUTTON_NEGATIVE)
                            .setTextAppearance(R.style.AlertDialogNegative)
                    }
            }
        }
    }

}
