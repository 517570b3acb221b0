/*
 * Shows the user's clothing capsule as a set of item views in a flexbox and lets the user start a
 * new capsule or share a bitmap of it from a popup menu. The view model is driven by actions sent
 * through setEvent at create, view-ready, destroy, retry and redraw points. It answers through two
 * flows: uiState, which rebuilds the flexbox on each emission, and uiEffect, which shows an error
 * dialog. A nested PagerAdapter loads each image URL into its own page with Coil.
 */
package com.torvabex.wbcapsule.presentation.ui.capsule

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import coil.Coil
import coil.request.ImageRequest
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.WbCapsuleApp
import com.torvabex.wbcapsule.databinding.FragmentCapsuleBinding
import com.torvabex.wbcapsule.databinding.LayoutPhotoBinding
import com.torvabex.wbcapsule.model.domain.ProductType
import com.torvabex.wbcapsule.presentation.base.BaseFragment
import com.torvabex.wbcapsule.utils.delegates.viewBinding
import com.torvabex.wbcapsule.utils.sortByType
import com.torvabex.wbcapsule.utils.sortClothesByType
import com.torvabex.wbcapsule.utils.toBitmap
import kotlinx.coroutines.flow.collect

class CapsuleFragment : BaseFragment(R.layout.fragment_capsule) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as WbCapsuleApp).featureComponent.inject(this)

        viewModel.setEvent(CapsuleContract.Action.OnFragmentCreate)
    }

    private val binding: FragmentCapsuleBinding by viewBinding(FragmentCapsuleBinding::bind)
    private val viewModel: CapsuleViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initObservers()
        initListeners()


        binding.more.setOnClickListener {
            showPopup(it)
        }

    }


    /**
     * The destroy action is sent while the view and its binding still exist, before the base class
     * tears them down.
     */
    override fun onDestroyView() {
        viewModel.setEvent(CapsuleContract.Action.OnUiDestroy)
        super.onDestroyView()
    }


    private fun initObservers() = with(viewModel) {


        // launchWhenStarted suspends this collector whenever the view lifecycle is below STARTED,
        // so no views are touched while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiState.collect {
                binding.progress.root.isVisible = it.isLoading
                binding.tvError.isVisible = false

                // отображение капсулы на экране (stock) todo
                if (it.data.isNotEmpty()) {
                    // The flexbox is cleared on every non-empty emission so a repeated state
                    // redraws the capsule rather than appending duplicate items.
                    binding.flexbox.removeAllViews()
                    val products = it.data.sortClothesByType()
                    products.forEach { capsuleWithStocksEntity ->
                        if (capsuleWithStocksEntity.products.isEmpty()) {
                            addEmptyView(capsuleWithStocksEntity.clothes.type, binding.flexbox)
                        } else {
                            val clothes = capsuleWithStocksEntity.clothes
                            // Only the first matching product is drawn for each slot, even when
                            // several were found.
                            val product = capsuleWithStocksEntity.products.first()
                            addView(
                                clothes.type,
                                clothes.userColor,
                                product.id,
                                product.imageUrls,
                                flexboxLayout = binding.flexbox
                            )
                        }
                    }
                }

                // отображение капсулы на экране (stockLight) todo
                if (it.minimalData.isNotEmpty()) {
                    // This clears whatever the block above drew, so when both lists are non-empty
                    // the minimalData layout is the one left on screen.
                    binding.flexbox.removeAllViews()

                    val products = it.minimalData.sortByType()
                    products.forEach { readyStockEntity ->
                        if (readyStockEntity.id == 0L) {
                            addEmptyView(ProductType.get(readyStockEntity.productType), binding.flexbox)
                        } else {
                            addView(
                                ProductType.get(readyStockEntity.productType),
                                readyStockEntity.userColor,
                                readyStockEntity.id,
                                readyStockEntity.imageUrls,
                                flexboxLayout = binding.flexbox
                            )
                        }
                    }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiEffect.collect { effect ->
                when (effect) {
                    is CapsuleContract.Effect.ShowError -> {
                        showAlert(
                            title = R.string.header_error,
                            message = R.string.error_capsule,
                            positiveButtonText = R.string.try_again,
                            positiveButtonClick = { viewModel.setEvent(CapsuleContract.Action.OnFragmentCreate) },
                            negativeButtonClick = {
                                binding.progress.root.isVisible = false
                                binding.tvError.isVisible = true
                            }
                        )
                    }
                }
            }
        }

        // Sent only after both collectors have been launched, so the state and effects that follow
        // this action have collectors waiting for them.
        viewModel.setEvent(CapsuleContract.Action.OnUiReady)
    }

    private fun initListeners() {

        // Any result posted under this key triggers a redraw, and the key and bundle it carries
        // are ignored.
        setFragmentResultListener(
            "ProductListFragment_REQUEST_SUMMARY_KEY"
        ) { _, _ ->
            viewModel.setEvent(CapsuleContract.Action.OnRedrawCapsule)
        }
    }

    private fun showPopup(v: View) {
        val popup = PopupMenu(requireContext(), v)
        popup.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.item_new_capsule -> {
                    // The flexbox is emptied at once, so the old capsule is gone even before the
                    // view model emits new state.
                    binding.flexbox.removeAllViews()
                    viewModel.setEvent(CapsuleContract.Action.OnNewCapsule)
                }
                R.id.item_share -> {
                    // Bitmap & Share
                    shareBitmap(binding.flexbox.toBitmap())
                }
            }

            // Returning true marks every click as handled, including clicks on ids not matched
            // above.
            true
        }
        popup.inflate(R.menu.menu_casule)
        popup.show()
    }

    /**
     * Each page shows one image URL from imageList, and a tap on the image calls onItemClick,
     * which does nothing by default.
     */
    class ViewPagerAdapter(
        val context: Context,
        private val imageList: List<String>,
        private val onItemClick: () -> Unit = {}
    ) : PagerAdapter() {

        override fun getCount(): Int = imageList.size

        // The page key returned from instantiateItem is the inflated root view itself, so a page
        // matches only its own root.
        override fun isViewFromObject(view: View, `object`: Any): Boolean =
            view == `object` as ConstraintLayout

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The page is inflated with no parent and is attached by hand to the container below.
            val binding = LayoutPhotoBinding.inflate(LayoutInflater.from(context))
            with(binding) {
                val imageLoader = Coil.imageLoader(iv.context)
                val request = ImageRequest.Builder(iv.context)
                    .data(imageList[position])
                    .target(iv)
                    .apply {
                        // Hardware bitmaps are turned off, so Coil decodes this image into a
                        // software bitmap.
                        allowHardware(false)
                        // The loader shows until the load ends either way.
                        listener(
                            onSuccess = { _, _ -> pbLoader.isVisible = false },
                            onError = { _, _ -> pbLoader.isVisible = false; tvPhotoError.isVisible = true }
                        )
                    }
                    .build()
                // The load runs asynchronously, so the page is returned while its image and loader
                // state are still pending.
                imageLoader.enqueue(request)
                iv.setOnClickListener { onItemClick() }
            }
            container.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the same root view that instantiateItem added and returned as this page's
            // key.
            container.removeView(`object` as ConstraintLayout)
        }
    }
}
