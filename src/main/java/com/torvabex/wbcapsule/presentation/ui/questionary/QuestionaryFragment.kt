/*
 * Lets the user pick one SchemeType from radio buttons built at runtime, and reflects the view
 * model's state back onto them. Dependencies are injected before anything else, so the view model
 * factory is ready when the lazy viewModel is first read. The view model is told about the view's
 * readiness, each choice and the view's teardown through setEvent. The radio group's child order
 * must match SchemeType.values(), because state is applied by position.
 */
package com.torvabex.wbcapsule.presentation.ui.questionary

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.WbCapsuleApp
import com.torvabex.wbcapsule.databinding.FragmentQuestionaryBinding
import com.torvabex.wbcapsule.model.domain.SchemeType
import com.torvabex.wbcapsule.presentation.base.BaseFragment
import com.torvabex.wbcapsule.utils.delegates.viewBinding
import com.torvabex.wbcapsule.utils.navigateTo

class QuestionaryFragment : BaseFragment(R.layout.fragment_questionary) {

    private val binding by viewBinding(FragmentQuestionaryBinding::bind)

    private val viewModel: QuestionaryViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity().application as WbCapsuleApp).featureComponent.inject(this)
        initObservers()
        initUi()
    }

    override fun onDestroyView() {
        // The view model is notified before the base class tears the view down.
        viewModel.setEvent(QuestionaryContract.Action.OnUiDestroy)
        super.onDestroyView()
    }

    private fun initObservers() {
        // Collection is suspended while the view lifecycle is below STARTED and is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                // The state's type is mapped to a child by its position in values(). For example,
                // the third constant checks the third button.
                binding.radioGroup[SchemeType.values().indexOf(it.data)].also { selectedButton ->
                    binding.radioGroup.check(selectedButton.id)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiEffect.collect {

            }
        }
        // Sent only after both collectors are launched.
        viewModel.setEvent(QuestionaryContract.Action.OnUiReady)
    }

    private fun initUi() {
        // create the radio buttons dynamically
        SchemeType.values().map {
            createRadioButton(it)
        }.also {
            // Button i is inserted at index i, which keeps the positional lookup used by the state
            // observer valid.
            it.forEachIndexed { index, button ->
                binding.radioGroup.addView(button, index)
            }
        }

        // set a listener for changing the scheme type
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            radioGroup.findViewById<RadioButton>(checkedId).also { selectedButton ->
                viewModel.setEvent(
                    QuestionaryContract.Action.OnCheckSchemeType(
                        SchemeType.valueOf(
                            selectedButton.tag.toString()
                        )
                    )
                )
            }
        }

        // No selection is passed along; the action carries no arguments.
        binding.next.setOnClickListener {
            navigateTo(QuestionaryFragmentDirections.toSchemesFragment())
        }
    }

    // create radio button with text for SchemeType
    private fun createRadioButton(type: SchemeType) = RadioButton(requireContext()).apply {
        text = getString(type.titleRes)
        // The constant's name is stored so the checked-change listener can recover it with
        // SchemeType.valueOf.
        tag = type.name
    }
}
