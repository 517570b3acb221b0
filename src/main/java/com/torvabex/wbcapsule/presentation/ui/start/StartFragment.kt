/*
 * Runs the start screen. It injects dependencies, subscribes to the view model's state and effect
 * flows, reports readiness, and after one second asks for a preferences check. The resulting
 * effect opens either the main activity or the schemes screen.
 */
package com.torvabex.wbcapsule.presentation.ui.start

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.WbCapsuleApp
import com.torvabex.wbcapsule.databinding.FragmentStartBinding
import com.torvabex.wbcapsule.presentation.base.BaseFragment
import com.torvabex.wbcapsule.utils.delegates.viewBinding
import com.torvabex.wbcapsule.utils.navigateTo
import com.torvabex.wbcapsule.utils.openMainActivity

class StartFragment : BaseFragment(R.layout.fragment_start) {

    private val binding by viewBinding(FragmentStartBinding::bind)

    private val viewModel: StartViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity().application as WbCapsuleApp).featureComponent.inject(this)

        initObservers()

        // Give the start screen a moment before checking the saved preferences
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.setEvent(StartContract.Action.CheckPreferences)
        }, 1000L)
    }

    override fun onDestroyView() {
        // Notifies the view model before the base class tears down the view.
        viewModel.setEvent(StartContract.Action.OnUiDestroy)
        super.onDestroyView()
    }

    private fun initObservers() {
        val uiState = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiState.collect { }
        }

        val uiEffect = viewModel.uiEffect
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiEffect.collect {
                // Effects other than these two are ignored.
                if (it == StartContract.Effect.OpenCapsuleScreen) {
                    openMainActivity()
                } else if (it == StartContract.Effect.OpenCheckSchemeScreen) {
                    navigateTo(StartFragmentDirections.toSchemesFragment())
                }
            }
        }

        // This is sent only after both collectors have been launched, so effects that follow it
        // have a subscriber set up.
        viewModel.setEvent(StartContract.Action.OnUiReady)
    }
}
