/*
 * Shows a searchable list of brands for one category and lets the user select brands before
 * continuing. Every user action goes to SelectBrandViewModel as a SelectBrandContract.Action, and
 * the screen redraws only from the view model's uiState. One-off uiEffect values show a toast or
 * navigate back. Injection must run before the view model is first used, because its factory
 * producer reads viewModelFactory.
 */
package com.torvabex.wbcapsule.presentation.ui.brandselect

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.WbCapsuleApp
import com.torvabex.wbcapsule.databinding.FragmentSelectBrandBinding
import com.torvabex.wbcapsule.model.domain.CategoryBrands
import com.torvabex.wbcapsule.presentation.base.BaseFragment
import com.torvabex.wbcapsule.presentation.ui.brandselect.adapteritems.SelectBrandAdapter
import com.torvabex.wbcapsule.utils.delegates.viewBinding
import com.torvabex.wbcapsule.utils.navigateBack

class SelectBrandFragment : BaseFragment(R.layout.fragment_select_brand) {

    private val args: SelectBrandFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentSelectBrandBinding::bind)
    private val viewModel: SelectBrandViewModel by viewModels(factoryProducer = { viewModelFactory })

    /**
     * The lambdas read viewModel only when called, so building the adapter at construction does
     * not create the view model before injection.
     */
    private val adapter: SelectBrandAdapter = SelectBrandAdapter(
        onSelect = { viewModel.setEvent(SelectBrandContract.Action.OnSelected(it)) }, // вызываем action, когда
        onUnselect = { viewModel.setEvent(SelectBrandContract.Action.OnUnselected(it)) } // выбирают бренд
    )

    /**
     * Injection comes first because initObservers is the first code to touch viewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity().application as WbCapsuleApp).featureComponent.inject(this)

        initObservers()

        binding.rvBrands.adapter = adapter

        // при тексте в строке поиска, фильтруем rv
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(query: CharSequence?, p1: Int, p2: Int, p3: Int) {
                adapter.filter.filter(query)
            }
            override fun afterTextChanged(p0: Editable?) {}
        })

        // при нажатии на кнопку, отправляем список выбранных брендов
        binding.btnContinue.setOnClickListener {
            // Brands come from the full state list, not the filtered adapter view, so selected
            // brands hidden by the current search are still sent. A null isSelected counts as not
            // selected.
            val selected = CategoryBrands(
                category = args.categoryName,
                brands = viewModel.currentState.data.filter { it.isSelected == true }
            )
            viewModel.setEvent(SelectBrandContract.Action.OnNextClick(selected))
        }
    }

    // отправляем интент, когда уничтожается вью фрагмента
    override fun onDestroyView() {
        // The view model is told before super.onDestroyView runs.
        viewModel.setEvent(SelectBrandContract.Action.OnUiDestroy)
        super.onDestroyView()
    }

    private fun initObservers() {
        val uiState = viewModel.uiState
        // Collection pauses while the view is below STARTED and ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiState.collect { state ->
                binding.progress.isVisible = state.isLoading
                binding.search.isVisible = !state.isLoading
                adapter.submitList(state.data)

                // повторно применяем текущий фильтр поиска к новым данным
                binding.search.text.run {
                    if (isNotEmpty()) adapter.filter.filter(this)
                }
                // Hidden when the list is empty or nothing is selected. One selected brand out of
                // ten, even if filtered out, shows the bar.
                binding.llBottom.isVisible = state.data.any { it.isSelected == true }
            }
        }

        val uiEffect = viewModel.uiEffect
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiEffect.collect { effect ->
                when (effect) {
                    is SelectBrandContract.Effect.ShowToast -> {
                        Toast.makeText(requireContext(), effect.toastMsg, Toast.LENGTH_SHORT).show()
                    }
                    SelectBrandContract.Effect.OnBack -> navigateBack()
                }
            }
        }

        // The category name comes from the navigation arguments. The results reach the UI through
        // the two collectors launched above.
        viewModel.setEvent(SelectBrandContract.Action.OnUiReady(args.categoryName))
    }
}
