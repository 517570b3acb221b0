/*
 * Declares the messages for the categories screen: the actions it sends (lifecycle, category
 * check, brand removal), the State it renders (a loading flag plus categories with brands) and a
 * one-shot Effect that opens brand selection for a category.
 */
package com.torvabex.wbcapsule.presentation.ui.categories

import com.torvabex.wbcapsule.model.domain.CategoryWithBrandsEntity
import com.torvabex.wbcapsule.presentation.base.UiAction
import com.torvabex.wbcapsule.presentation.base.UiEffect
import com.torvabex.wbcapsule.presentation.base.UiState

class CategoriesContract {

    sealed class Action : UiAction {
        object OnUiReady : Action()
        object OnUiDestroy : Action()
        class OnCategoryChecked(val name: String) : Action()
        class OnBrandRemoveClick(val name: String, val id: Long) : Action()
    }

    /**
     * The defaults describe the initial screen: not loading, with no categories.
     */
    data class State(
        val isLoading: Boolean = false,
        val data: List<CategoryWithBrandsEntity> = emptyList(),
    ) : UiState

    sealed class Effect : UiEffect {
        data class OpenSelectBrandScreen(val categoryName: String) : Effect()
    }

}
