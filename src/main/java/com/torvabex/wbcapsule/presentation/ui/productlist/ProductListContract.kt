/*
 * Defines the messages between the product list screen and ProductListViewModel: actions the
 * screen sends in, the State it renders, and one-shot effects the view model sends back, either
 * CloseWithResult or ShowError.
 */
package com.torvabex.wbcapsule.presentation.ui.productlist

import com.torvabex.wbcapsule.model.domain.ProductEntity
import com.torvabex.wbcapsule.model.domain.ProductType
import com.torvabex.wbcapsule.presentation.base.UiAction
import com.torvabex.wbcapsule.presentation.base.UiEffect
import com.torvabex.wbcapsule.presentation.base.UiState

class ProductListContract {
    sealed class Action : UiAction {
        class OnUiReady(
            val productType: ProductType,
            val userColor: Int
        ) : Action()
        object OnUiDestroy : Action()
        /**
         * oldProductId names the stored product that is removed before productEntity is inserted
         * in its place.
         */
        class OnCheckProduct(
            val oldProductId: Long,
            val productEntity: ProductEntity,
            val productType: ProductType,
            val userColor: Int
        ) : Action()
    }

    data class State(
        val isLoading: Boolean = false,
        val data: List<ProductEntity> = listOf()
    ) : UiState

    sealed class Effect : UiEffect {
        object CloseWithResult : Effect()
        object ShowError : Effect()
    }
}
