/*
 * Shows the categories list in a RecyclerView and forwards user taps to the view model as actions.
 * The view model's state lists go to the adapter. Its one-off effects trigger navigation to brand
 * selection, passing the category name. The view model is told when the UI is ready and when the
 * view is being destroyed.
 */
package com.torvabex.wbcapsule.presentation.ui.categories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.WbCapsuleApp
import com.torvabex.wbcapsule.databinding.FragmentCategoriesBinding
import com.torvabex.wbcapsule.presentation.base.BaseFragment
import com.torvabex.wbcapsule.presentation.ui.categories.CategoriesContract.Action
import com.torvabex.wbcapsule.presentation.ui.categories.CategoriesContract.Effect
import com.torvabex.wbcapsule.presentation.ui.categories.adapteritems.CategoriesAdapter
import com.torvabex.wbcapsule.utils.delegates.viewBinding
import com.torvabex.wbcapsule.utils.navigateTo

class CategoriesFragment : BaseFragment(R.layout.fragment_categories) {

    private val binding by viewBinding(FragmentCategoriesBinding::bind)

    private val viewModel by viewModels<CategoriesViewModel> { viewModelFactory }

    /**
     * Both callbacks only forward data: a category tap sends its name, and a brand removal sends
     * the category name plus the item id.
     */
    private val adapter = CategoriesAdapter(
        onClick = { categoryName -> viewModel.setEvent(Action.OnCategoryChecked(categoryName)) },
        onBrandRemoveClick = { categoryName, itemId -> viewModel.setEvent(Action.OnBrandRemoveClick(categoryName, itemId)) }
    )
    //=====LIFECYCLE================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity().application as WbCapsuleApp).featureComponent.inject(this)
        // Injection must come first, because the lazy viewModel delegate reads viewModelFactory on
        // first access, which happens inside initObservers.
        initObservers()

        binding.rvBrands.adapter = adapter
    }

    override fun onDestroyView() {
        // Sent before super.onDestroyView() so the view model is notified before the base class
        // teardown runs.
        viewModel.setEvent(Action.OnUiDestroy)
        super.onDestroyView()
    }

    private fun initObservers() {
        val uiState = viewModel.uiState
        // launchWhenStarted pauses collection while the view is below STARTED, and the scope is
        // cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiState.collect { state ->
                adapter.submitList(state.data)
            }
        }

        val uiEffect = viewModel.uiEffect
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiEffect.collect { effect ->
                when (effect) {
                    is Effect.OpenSelectBrandScreen -> navigateTo(
                        navDirections = CategoriesFragmentDirections.toSelectBrandFragment(
                            categoryName = effect.categoryName
                        )
                    )
                }
            }
        }

        // The action is sent after both collectors are launched, but they only begin collecting
        // once the view reaches STARTED.
        viewModel.setEvent(Action.OnUiReady)
    }
}
