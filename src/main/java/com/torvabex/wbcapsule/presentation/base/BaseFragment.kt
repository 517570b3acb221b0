/*
 * Shared fragment helpers: builds product cards into a FlexboxLayout, each an image pager with
 * dots and an overflow menu, or a placeholder for a category without a product. The card menu
 * passes type, colour and id to the product list screen or an external product page. It also shows
 * alert dialogs and share sheets, all of which need an attached fragment.
 */
package com.torvabex.wbcapsule.presentation.base

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayout
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.databinding.LayoutProductBinding
import com.torvabex.wbcapsule.databinding.LayoutProductEmptyBinding
import com.torvabex.wbcapsule.model.domain.ProductType
import com.torvabex.wbcapsule.presentation.ui.capsule.CapsuleFragment
import com.torvabex.wbcapsule.presentation.ui.capsule.CapsuleFragmentDirections
import com.torvabex.wbcapsule.utils.getSizedLinearLayoutParams
import com.torvabex.wbcapsule.utils.helpers.ConvertPdfHelper
import com.torvabex.wbcapsule.utils.navigateTo
import javax.inject.Inject

abstract class BaseFragment(
    @LayoutRes layoutRes: Int
) : Fragment(layoutRes) {

    /**
     * Filled by dependency injection; because it is lateinit, reading it before injection has run
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    /**
     * Opens the catalog detail page for this id with ACTION_VIEW; startActivity throws if no app
     * can handle it.
     */
    fun openWbProduct(id: Long) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://www.wildberries.ru/catalog/${id}/detail.aspx")
        startActivity(intent)
    }

    /**
     * Each call appends one more card and nothing deduplicates; imageList feeds the pager, and the
     * other arguments serve only the card's menu.
     */
    fun addView(
        productType: ProductType,
        userColor: Int,
        productId: Long,
        imageList: List<String>,
        flexboxLayout: FlexboxLayout
    ) {
        val binding = LayoutProductBinding.inflate(LayoutInflater.from(context))
        binding.pager.adapter = CapsuleFragment.ViewPagerAdapter(
            requireContext(),
            imageList
        )
        binding.dotsIndicator.attachTo(binding.pager)
        binding.ivMore.setOnClickListener {
            showPopup(it, productType, userColor, productId)
        }
        binding.root.layoutParams = requireActivity().getSizedLinearLayoutParams()
        flexboxLayout.addView(binding.root)
    }
    fun addEmptyView(productType: ProductType, flexboxLayout: FlexboxLayout) {
        val binding = LayoutProductEmptyBinding.inflate(LayoutInflater.from(context))
        // The text is a fixed prefix followed by the category's rusTitle.
        binding.tv.text = "Здесь могло быть что-то из категории " + productType.rusTitle
        // Placeholder cards have no product id, so the overflow button is hidden and no menu can
        // be opened.
        binding.ivMore.isVisible = false
        binding.root.layoutParams = requireActivity().getSizedLinearLayoutParams()
        flexboxLayout.addView(binding.root)
    }

    /**
     * The listener is set before inflate and show; it returns true for every item, marking the
     * click handled even for ids not matched below.
     */
    private fun showPopup(v: View, productType: ProductType, userColor: Int, productId: Long) {
        PopupMenu(requireContext(), v).apply {
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.item_list -> {
                        navigateTo(
                            CapsuleFragmentDirections.toProductListFragment(
                                productType, userColor, productId
                            )
                        )
                    }
                    R.id.item_wb -> openWbProduct(productId)
                }
                true
            }
            inflate(R.menu.menu_product)
            show()
        }
    }

    /**
     * buttonsCount picks the buttons: 0 gives none, 1 only the positive one, 2 or more both, so
     * showAlert(t, m, buttonsCount = 1) shows a single R.string.ok button running
     * positiveButtonClick.
     */
    fun showAlert(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButtonText: Int = R.string.ok,
        @StringRes negativeButtonText: Int = R.string.cancel,
        positiveButtonClick: () -> Unit = {},
        negativeButtonClick: () -> Unit = {},
        buttonsCount: Int = 2,
    ) {
        val dialog = AlertDialog.Builder(requireActivity()).create()
        dialog.setTitle(getString(title))
        dialog.setMessage(getString(message))
        if (buttonsCount > 0)
            dialog.setButton(
                AlertDialog.BUTTON_POSITIVE, getString(positiveButtonText)
            ) { _, _ ->
                positiveButtonClick()
            }
        if (buttonsCount > 1)
            dialog.setButton(
                AlertDialog.BUTTON_NEGATIVE, getString(negativeButtonText)
            ) { _, _ ->
                negativeButtonClick()
            }
        dialog.show()
    }

    /**
     * Saves the bitmap through ConvertPdfHelper and shares the returned URI as a JPEG with a text
     * message; if no URI comes back, nothing is shown.
     */
    fun shareBitmap(bitmap: Bitmap) {
        val uri = ConvertPdfHelper().saveBitmapAndGetUri(requireContext(), bitmap)
        if (uri != null) {
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_message, getString(R.string.app_info)))
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/jpeg"
                // Grants the receiving app read access to the content URI; assigning flags
                // replaces any earlier flags on this intent.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(Intent.createChooser(this, getString(R.string.sharing)))
            }
        }
    }

    /**
     * Sends only text, built from two string resources, through the system chooser.
     */
    fun shareApp() {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_app_message, getString(R.string.app_info)))
            type = "text/plain"
            startActivity(Intent.createChooser(this, getString(R.string.sharing)))
        }
    }
}
