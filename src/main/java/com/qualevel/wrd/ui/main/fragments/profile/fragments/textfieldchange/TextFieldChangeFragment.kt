/*
 * Lets the user edit one profile name field and saves it through TextFieldChangeViewModel.
 * newInstance stores the starting text and which field is edited in the fragment arguments, and
 * these are read back lazily. onCreateView sets the labels, the click handlers and a text watcher,
 * then fills the input. The watcher shows the save button only while the trimmed text differs from
 * the starting value. Saving sends the trimmed text and the field to the view model, and its saved
 * event makes the host activity go back.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.textfieldchange

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.qualevel.wrd.R
import com.qualevel.wrd.databinding.FragmentTextFieldChangeBinding
import com.qualevel.wrd.ui.base.BaseMvvmFragment
import com.qualevel.wrd.utils.extensions.addScaleOnHold

class TextFieldChangeFragment : BaseMvvmFragment() {

    enum class Field {
        FIRST_NAME, LAST_NAME
    }

    companion object {

        private const val CURRENT_VALUE = "CURRENT_VALUE"
        private const val FIELD = "FIELD"

        /**
         * Builds the fragment with the starting text and the edited field stored in its arguments
         * Bundle, where the lazy properties below read them.
         */
        fun newInstance(currentValue: String, field: Field): TextFieldChangeFragment {
            val fragment = TextFieldChangeFragment()

            val arguments = Bundle()
            arguments.putString(CURRENT_VALUE, currentValue)
            arguments.putSerializable(FIELD, field)
            fragment.arguments = arguments
            return fragment

        }
    }

    private var binding: FragmentTextFieldChangeBinding? = null

    /**
     * Null when the arguments lack this key; then the watcher's comparison of a String with null
     * is always true, so the save button stays visible.
     */
    internal val currentValue: String? by lazy {
        arguments?.getString(CURRENT_VALUE)
    }

    private val field: Field? by lazy {
        arguments?.getSerializable(FIELD) as? Field
    }

    private val viewModel: TextFieldChangeViewModel by viewModels()

    override fun getCurrentViewModel(): TextFieldChangeViewModel {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentTextFieldChangeBinding.inflate(inflater, container, false)
        initOnClickListeners(binding)
        initTextFields(binding)
        initTextListener(binding)
        // This runs after the watcher is attached, so afterTextChanged fires once right away: for
        // a starting value of "Sam" the trimmed text equals currentValue and the save button
        // starts GONE.
        binding.vEtField.setText(currentValue)
        this.binding = binding
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted value is ignored, and any emission closes the screen; observing with
        // viewLifecycleOwner ties the observer to the view's lifetime.
        viewModel.saved.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }
    }

    private fun initTextFields(binding: FragmentTextFieldChangeBinding) {
        // A missing field falls back to the first-name labels, but the save click then does
        // nothing because field is null.
        when (field) {
            Field.FIRST_NAME -> setFields(binding, R.string.settings_profile_generalSection_name, R.string.settings_changeName_header)
            Field.LAST_NAME -> setFields(binding, R.string.settings_profile_generalSection_surname, R.string.settings_changeName_header)
            else -> setFields(binding, R.string.settings_profile_generalSection_name, R.string.settings_changeName_header)
        }
    }

    private fun setFields(binding: FragmentTextFieldChangeBinding, nameId: Int, descriptionId: Int) {
        binding.vTvFieldName.setText(nameId)
        binding.vTvDescription.setText(descriptionId)
    }


    private fun initOnClickListeners(binding: FragmentTextFieldChangeBinding) {

        binding.vBtnSave.addScaleOnHold()
        binding.vBtnSave.setOnClickListener {
            // Trimming saves " Sam " as "Sam". The watcher trims the same way, so the save button
            // is visible exactly when the value to be saved differs from the starting value.
            field?.let { f -> viewModel.onSaveClicked(binding.vEtField.text.toString().trim(), f) }
        }

        binding.vBtnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initTextListener(binding: FragmentTextFieldChangeBinding) {
        binding.vEtField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.vBtnSave.visibility = if (s.toString().trim() != currentValue) View.VISIBLE else View.GONE
            }
        })
    }
}
