/*
 * Shows products as paged image cards in a flexbox, driven by a view model's state and effect
 * flows. onViewCreated injects dependencies, starts both collectors and sends OnUiReady with the
 * navigation args. State updates rebuild the cards, while effects either return a result to the
 * previous screen or show a retry alert. Choosing a product, by tapping its images or through its
 * popup menu, sends OnCheckProduct.
 */
package com.torvabex.wbcapsule.presentation.ui.productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.WbCapsuleApp
import com.torvabex.wbcapsule.databinding.FragmentProductListBinding
import com.torvabex.wbcapsule.databinding.LayoutProductBinding
import com.torvabex.wbcapsule.model.domain.ProductEntity
import com.torvabex.wbcapsule.presentation.base.BaseFragment
import com.torvabex.wbcapsule.presentation.ui.capsule.CapsuleFragment
import com.torvabex.wbcapsule.utils.getSizedLinearLayoutParams
import com.torvabex.wbcapsule.utils.navigateBack
import com.torvabex.wbcapsule.utils.setNavigationResult
import com.torvabex.wbcapsule.utils.delegates.viewBinding

class ProductListFragment : BaseFragment(R.layout.fragment_product_list) {

    private val args: ProductListFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentProductListBinding::bind)
    private val viewModel: ProductListViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity().application as WbCapsuleApp).featureComponent.inject(this)
        initObservers()
        binding.ivColor.setBackgroundColor(args.userColor)
    }

    override fun onDestroyView() {
        // Sent before super.onDestroyView, so the view model is told while the view still exists.
        viewModel.setEvent(ProductListContract.Action.OnUiDestroy)
        super.onDestroyView()
    }

    private fun initObservers() {
        // State
        val uiState = viewModel.uiState
        // launchWhenStarted pauses collection whenever the fragment drops below STARTED, and the
        // scope follows the fragment's lifecycle rather than the view's.
        lifecycleScope.launchWhenStarted {
            uiState.collect { state ->
                binding.progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE

                // An empty list leaves the current cards in place. For example, a state with
                // isLoading true and no data only shows the progress bar.
                if (state.data.isNotEmpty()) {
                    binding.flexbox.run {
                        removeAllViews()
                    }
                    // Every card is rebuilt on each non-empty emission, so the flexbox always
                    // mirrors the latest list.
                    state.data.forEach { addView(it, it.imageUrls) }
                }
            }
        }

        // Effect
        val uiEffect = viewModel.uiEffect
        lifecycleScope.launchWhenStarted {
            uiEffect.collect { event ->
                when(event) {
                    is ProductListContract.Effect.CloseWithResult -> {
                        // Stores RESULT_OK under REQUEST_SUMMARY_KEY for the previous screen, then
                        // pops this one.
                        setNavigationResult(
                            RESULT_OK,
                            REQUEST_SUMMARY_KEY
                        )
                        navigateBack()
                    }
                    ProductListContract.Effect.ShowError -> {
                        // Try again re-sends OnUiReady with the same args. The negative button
                        // hides the progress bar and leaves the screen.
                        showAlert(
                            title = R.string.header_error,
                            message = R.string.empty_product_list,
                            positiveButtonText = R.string.try_again,
                            positiveButtonClick = {
                                viewModel.setEvent(ProductListContract.Action.OnUiReady(
                                    args.productType,
                                    args.userColor
                                ))
                            },
                            negativeButtonClick =  {
                                binding.progress.visibility = View.GONE
                                navigateBack()
                            }
                        )
                    }
                }
            }
        }

        // Requests the first load. The collectors above only begin once the fragment reaches
        // STARTED.
        viewModel.setEvent(
            ProductListContract.Action.OnUiReady(
            args.productType,
            args.userColor
        ))
    }

    /**
     * Builds one card with an image pager whose click selects the product, a dots indicator bound
     * to that pager, and a more button that opens the popup. The card is sized by
     * getSizedLinearLayoutParams before being appended.
     */
    fun addView(product: ProductEntity, imageList: List<String>) {
        val layout = LayoutProductBinding.inflate(LayoutInflater.from(context))
        val adapter = CapsuleFragment.ViewPagerAdapter(
            requireContext(),
            imageList
        ) {
            checkProduct(product)
        }

        layout.pager.adapter = adapter
        layout.dotsIndicator.attachTo(layout.pager)
        layout.ivMore.setOnClickListener { showPopup(it, product) }
        layout.root.layoutParams = requireActivity().getSizedLinearLayoutParams()

        binding.flexbox.addView(layout.root)
    }

    private fun showPopup(view: View, product: ProductEntity) {
        val menu = PopupMenu(requireContext(), view)
        menu.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.item_wb -> { openWbProduct(product.id) }
                R.id.item_check -> { checkProduct(product) }
            }
            // Returns true for every item, so the click counts as handled even for an unmatched
            // id.
            true
        }
        menu.inflate(R.menu.menu_product_list)
        menu.show()
    }

    private fun checkProduct(product: ProductEntity) {
        // Pairs the chosen product with args.productId and the current type and colour.
        viewModel.setEvent(ProductListContract.Action.OnCheckProduct(
            oldProductId = args.productId,
            productEntity = product,
            productType = args.productType,
            userColor = args.userColor
        ))
    }

    /**
     * These keys are shared with whichever screen reads the navigation result.
     */
    companion object {
        const val REQUEST_SUMMARY_KEY = "ProductListFragment_REQUEST_SUMMARY_KEY"
        const val RESULT_OK = "ProductListFragment_RESULT_OK"
    }

}
