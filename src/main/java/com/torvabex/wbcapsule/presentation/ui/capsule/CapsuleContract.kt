/*
 * Defines the capsule screen's contract with the base view model: the State it renders, the
 * Actions the screen sends, and the one-off Effects sent back.
 */
package com.torvabex.wbcapsule.presentation.ui.capsule

import com.torvabex.wbcapsule.model.domain.CapsuleProductEntity
import com.torvabex.wbcapsule.model.domain.ClothesWithProductsImagesEntity
import com.torvabex.wbcapsule.presentation.base.UiAction
import com.torvabex.wbcapsule.presentation.base.UiEffect
import com.torvabex.wbcapsule.presentation.base.UiState

class CapsuleContract {

    /**
     * data holds the clothes built during loading; minimalData holds products read back from the
     * database.
     */
    data class State(
        val isLoading: Boolean = false,
        val data: List<ClothesWithProductsImagesEntity> = emptyList(),
        val minimalData: List<CapsuleProductEntity> = emptyList()
    ) : UiState

    sealed class Action : UiAction {
        object OnFragmentCreate : Action()
        object OnUiReady : Action()
        object OnUiDestroy : Action()
        /**
         * Carries the list to write to the database.
         */
        class SaveCapsule(val data: List<ClothesWithProductsImagesEntity>) : Action()
        object OnRedrawCapsule : Action()
        object OnNewCapsule : Action()
    }

    sealed class Effect : UiEffect {
        object ShowError : Effect()
    }
}
