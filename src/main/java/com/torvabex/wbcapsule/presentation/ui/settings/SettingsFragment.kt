/*
 * Shows the settings list and routes taps. The fragment injects itself from featureComponent,
 * feeds the view model's state into a list adapter, and turns each tapped setting's type into
 * navigation, sharing or opening a store page. The view model receives OnUiReady once observation
 * is set up and OnUiDestroy before the view is torn down.
 */
package com.torvabex.wbcapsule.presentation.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvabex.wbcapsule.BuildConfig
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.WbCapsuleApp
import com.torvabex.wbcapsule.databinding.FragmentSettingsBinding
import com.torvabex.wbcapsule.model.domain.SettingEntity
import com.torvabex.wbcapsule.model.domain.SettingType
import com.torvabex.wbcapsule.presentation.base.BaseFragment
import com.torvabex.wbcapsule.presentation.ui.settings.adapteritems.SettingItemAdapter
import com.torvabex.wbcapsule.utils.delegates.viewBinding
import com.torvabex.wbcapsule.utils.navigateTo

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    private val binding by viewBinding(FragmentSettingsBinding::bind)

    /**
     * The factory lambda runs on first access to viewModel, which happens in initObservers, after
     * inject has run in onViewCreated.
     */
    private val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    private val adapter = SettingItemAdapter { onSettingClick(it) }

    /**
     * Injection must come before initObservers, because that call is the first to touch viewModel
     * and so reads the factory.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity().application as WbCapsuleApp).featureComponent.inject(this)
        initObservers()
        binding.rvSettings.adapter = adapter
    }

    override fun onDestroyView() {
        viewModel.setEvent(SettingsContract.Action.OnUiDestroy)
        super.onDestroyView()
    }

    private fun initObservers() {
        // launchWhenStarted suspends the collection while the view lifecycle is below STARTED and
        // cancels it when that lifecycle is destroyed. Each emitted state replaces the adapter's
        // list.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state -> adapter.submitList(state.data) }
        }
        viewModel.setEvent(SettingsContract.Action.OnUiReady)
    }

    private fun onSettingClick(setting: SettingEntity) {
        // Only SettingEntity.Setting items react to taps; other subtypes such as Version return at
        // once.
        if (setting !is SettingEntity.Setting) return
        when (setting.settingType) {
            SettingType.SCHEME -> navigateTo(SettingsFragmentDirections.toSchemesFragment2())
            SettingType.FEEDBACK -> navigateTo(SettingsFragmentDirections.toFeedbackFragment())
            SettingType.SHARE -> shareApp()
            // RATE appends the application id to STORE_URL and opens the result with ACTION_VIEW.
            SettingType.RATE -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + BuildConfig.APPLICATION_ID))
            )
            else -> Unit
        }
    }

    private companion object {
        const val STORE_URL = "https://play.google.com/store/apps/details?id="
    }
}
