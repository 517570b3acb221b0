/*
 * Shows figure lists from FiguresViewModel, switching between a progress indicator, an error text
 * and the list as the loading state changes, and lets an item share its bitmap. Injection runs
 * before anything touches viewModel, whose lazy creation reads viewModelFactory. Observers start
 * next, and OnUiReady is sent only after both collectors are registered.
 */
package com.torvabex.wbcapsule.presentation.ui.figures

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.WbCapsuleApp
import com.torvabex.wbcapsule.databinding.FragmentFiguresBinding
import com.torvabex.wbcapsule.presentation.base.BaseFragment
import com.torvabex.wbcapsule.presentation.ui.figures.adapteritems.FiguresAdapter
import com.torvabex.wbcapsule.utils.delegates.viewBinding

class FiguresFragment :
    BaseFragment(R.layout.fragment_figures) {

    private val binding: FragmentFiguresBinding by viewBinding(FragmentFiguresBinding::bind)

    lateinit var figuresAdapter: FiguresAdapter

    private val viewModel: FiguresViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity().application as WbCapsuleApp).featureComponent.inject(this)
        initObservers()
        figuresAdapter = FiguresAdapter(requireActivity()) { shareBitmap(it) }
        binding.rvFigures.adapter = figuresAdapter
    }

    override fun onDestroyView() {
        // Tells the view model the UI is gone, pairing with the OnUiReady sent from initObservers.
        viewModel.setEvent(FiguresContract.Action.OnUiDestroy)
        super.onDestroyView()
    }

    private fun initObservers() {
        val uiState = viewModel.uiState
        // launchWhenStarted holds collection until the view is started, which is after
        // onViewCreated has assigned figuresAdapter, so the lateinit read below does not fail.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiState.collect { state ->
                binding.progress.isVisible = state.isLoading
                if (!state.isLoading) {
                    // Also true when data is empty, so having no lists shows the error text, just
                    // as lists with no products do.
                    val isListsEmpty = state.data.all { it.products.isEmpty() }
                    binding.tvError.isVisible = isListsEmpty
                    binding.rvFigures.isVisible = isListsEmpty.not()
                    figuresAdapter.submitList(state.data)
                }
            }
        }
        val uiEffect = viewModel.uiEffect
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Effects are collected but not handled on this screen
            uiEffect.collect { }
        }

        viewModel.setEvent(FiguresContract.Action.OnUiReady)
    }
}
