/*
 * Shows a list of schemes, feeds the view model's state into the list adapter and reacts to its
 * one-off effects. On view creation the fragment is injected, starts collecting state and effects,
 * then sends OnUiReady. On view destruction it sends OnUiDestroy. When hosted by StartActivity it
 * also shows a greeting, and opening a capsule starts MainActivity instead of navigating.
 */
package com.torvabex.wbcapsule.presentation.ui.schemes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.WbCapsuleApp
import com.torvabex.wbcapsule.databinding.FragmentSchemesBinding
import com.torvabex.wbcapsule.presentation.base.BaseFragment
import com.torvabex.wbcapsule.presentation.ui.MainActivity
import com.torvabex.wbcapsule.presentation.ui.StartActivity
import com.torvabex.wbcapsule.presentation.ui.schemes.adapteritems.SchemeItemAdapter
import com.torvabex.wbcapsule.utils.delegates.viewBinding
import com.torvabex.wbcapsule.utils.navigateTo
import com.torvabex.wbcapsule.utils.openMainActivity

class SchemesFragment : BaseFragment(R.layout.fragment_schemes) {
    private val viewModel by viewModels<SchemesViewModel> { viewModelFactory }
    private val binding by viewBinding(FragmentSchemesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity().application as WbCapsuleApp).featureComponent.inject(this)
        initObservers()

        binding.rvSchemes.adapter = schemeItemAdapter

        if (requireActivity() is StartActivity) showHello()
    }

    override fun onDestroyView() {
        viewModel.setEvent(SchemesContract.Action.OnUiDestroy)
        super.onDestroyView()
    }

    private fun initObservers() {
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                schemeItemAdapter.submitList(state.data)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.uiEffect.collect { effect ->
                when (effect) {
                    SchemesContract.Effect.OpenCapsuleScreen -> {
                        // The two host checks are independent, so a host that is neither activity
                        // ignores this effect.
                        if (requireActivity() is MainActivity) navigateTo(
                            SchemesFragmentDirections.toCapsuleFragment()
                        )
                        if (requireActivity() is StartActivity) openMainActivity()
                    }
                }
            }
        }

        // Sent after both collectors are launched, though they only begin collecting once the
        // fragment is started.
        viewModel.setEvent(SchemesContract.Action.OnUiReady)
    }

    private fun showHello() {
        showAlert(
            title = R.string.hello_title,
            message = R.string.hello_message,
            positiveButtonText = R.string.hello_next,
            buttonsCount = 1
        )
    }

    /**
     * Created with the fragment instance, so it already exists when onViewCreated attaches it;
     * each click sends the clicked item as OnSchemeClicked.
     */
    private val schemeItemAdapter = SchemeItemAdapter(
        onClick = {
            viewModel.setEvent(SchemesContract.Action.OnSchemeClicked(it))
        }
    )
}
