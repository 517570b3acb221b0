/*
 * Defines the messages for the brand selection screen. The view sends actions carrying a category
 * name, a brand or a CategoryBrands value, and renders State, whose defaults (not loading, empty
 * list) mean a fresh screen starts empty. One-off effects are a toast text or a back request.
 */
package com.torvabex.wbcapsule.presentation.ui.brandselect

import com.torvabex.wbcapsule.model.domain.BrandEntity
import com.torvabex.wbcapsule.model.domain.CategoryBrands
import com.torvabex.wbcapsule.presentation.base.UiAction
import com.torvabex.wbcapsule.presentation.base.UiEffect
import com.torvabex.wbcapsule.presentation.base.UiState

class SelectBrandContract {

    sealed class Action : UiAction {
        class OnUiReady(val category: String) : Action()
        object OnUiDestroy : Action()
        class OnSelected(val brand: BrandEntity) : Action()
        class OnUnselected(val brand: BrandEntity) : Action()
        class OnNextClick(val categoryBrands: CategoryBrands) : Action()
    }

    data class State(
        val isLoading: Boolean = false,
        val data: List<BrandEntity> = emptyList()
    ) : UiState

    sealed class Effect : UiEffect {
        class ShowToast(val toastMsg: String) : Effect()
        object OnBack : Effect()
    }
}
