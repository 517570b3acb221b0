/*
 * Shows a feedback form for name, contact and message and sends it, with the app version name, to
 * FeedbackViewModel as an OnSendClick action. Sending is enabled only while the message field has
 * text. Two coroutines collect the view model's flows: the state drives a loading overlay, and
 * one-off effects either show a toast and go back or open a retry dialog. The view model receives
 * OnUiReady once both collectors are launched and OnUiDestroy when the view is torn down.
 */
package com.torvabex.wbcapsule.presentation.ui.feedback

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvabex.wbcapsule.BuildConfig
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.WbCapsuleApp
import com.torvabex.wbcapsule.databinding.FragmentFeedbackBinding
import com.torvabex.wbcapsule.model.domain.FeedbackEntity
import com.torvabex.wbcapsule.presentation.base.BaseFragment
import com.torvabex.wbcapsule.utils.hideKeyboard
import com.torvabex.wbcapsule.utils.navigateBack
import com.torvabex.wbcapsule.utils.showToast
import com.torvabex.wbcapsule.utils.text
import com.torvabex.wbcapsule.utils.delegates.viewBinding
import kotlinx.coroutines.flow.collect

class FeedbackFragment : BaseFragment(R.layout.fragment_feedback) {

    private val binding by viewBinding(FragmentFeedbackBinding::bind)

    private val viewModel by viewModels<FeedbackViewModel> {
        viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity().application as WbCapsuleApp).featureComponent.inject(this)

        // Runs after inject, so injected members are set before viewModel is first touched in
        // initObservers.
        initObservers()

        // Не даём вводить одиночный пробельный символ
        binding.contact.editText?.filters = arrayOf(InputFilter { source, _, end, _, _, _ ->
            if (end == 1) {
                // A one-character insertion that is whitespace, such as a typed space, is replaced
                // by an empty string and dropped; null keeps the input as is, so pasted text
                // longer than one character passes even with spaces.
                val character = source?.get(0)!!
                if (Character.isWhitespace(character))
                    ""
                else
                    null
            } else
                null
        })

        binding.message.editText?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text enables send, including whitespace only; clearing the field
                // disables it again.
                binding.send.isEnabled = (s ?: "").isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.send.setOnClickListener { send() }
    }

    override fun onDestroyView() {
        // Pairs with the OnUiReady sent at the end of initObservers.
        viewModel.setEvent(FeedbackContract.Action.OnUiDestroy)
        super.onDestroyView()
    }

    private fun initObservers() {
        val uiState = viewModel.uiState
        lifecycleScope.launchWhenStarted {
            uiState.collect {
                // The overlay follows isLoading on each state emission.
                binding.progress.root.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            }
        }

        val uiEffect = viewModel.uiEffect
        lifecycleScope.launchWhenStarted {
            uiEffect.collect {
                when (it) {
                    FeedbackContract.Effect.CloseFragment -> {
                        showToast(R.string.message_sended)
                        navigateBack()
                    }
                    FeedbackContract.Effect.ShowError -> {
                        showAlert(
                            R.string.header_error,
                            R.string.error_feedback,
                            R.string.try_again,
                            R.string.cancel,
                            { send() },
                            { navigateBack() }
                        )
                    }
                }
            }
        }

        viewModel.setEvent(FeedbackContract.Action.OnUiReady)
    }

    /**
     * Builds a new FeedbackEntity on each call from the fields as they are now, with a missing
     * message sent as an empty string.
     */
    private fun send() {
        hideKeyboard()
        viewModel.setEvent(
            FeedbackContract.Action.OnSendClick(
                FeedbackEntity(
                    binding.name.text,
                    binding.contact.text,
                    binding.message.text ?: "",
                    BuildConfig.VERSION_NAME
                )
            )
        )
    }
}
