/*
 * Runs a brand-picking screen for one category. On OnUiReady it loads that category's brands
 * through the use case, marks the ones already stored in the database as selected, and publishes
 * them as state. Select and unselect actions rewrite only the matching entry in the current list.
 * The next action stores the given category brands and then emits a back effect. State lives in
 * BaseViewModel through setState and currentState, so toggles only change something once a load
 * has filled the list.
 */
package com.torvabex.wbcapsule.presentation.ui.brandselect

import androidx.lifecycle.viewModelScope
import com.torvabex.wbcapsule.data.Response
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.repositories.DbRepository
import com.torvabex.wbcapsule.model.domain.BrandEntity
import com.torvabex.wbcapsule.model.domain.BrandsEntity
import com.torvabex.wbcapsule.model.domain.CategoryBrands
import com.torvabex.wbcapsule.presentation.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@JvmSuppressWildcards
class SelectBrandViewModel @Inject constructor(
    private val getBrandsUseCase: UseCase<String, Response<BrandsEntity>>,
    private val dbRepository: DbRepository
) : BaseViewModel<SelectBrandContract.Action, SelectBrandContract.State, SelectBrandContract.Effect>() {

    override fun createInitialState(): SelectBrandContract.State = SelectBrandContract.State()

    override fun handleEvent(event: SelectBrandContract.Action) {
        when (event) {
            is SelectBrandContract.Action.OnUiReady -> {
                fetchData(event.category)
            }

            SelectBrandContract.Action.OnUiDestroy -> {
                clearAllWorks()
            }

            is SelectBrandContract.Action.OnSelected -> {
                // Copies the current state, so isLoading stays as it is and only data changes. For
                // example, with brands 1, 2 and 3, selecting 2 flips only brand 2's flag.
                setState(
                    currentState.copy(
                        data = mapForSelectedItem(
                            data = currentState.data,
                            id = event.brand.id,
                            isSelected = true,
                        )
                    )
                )
            }

            is SelectBrandContract.Action.OnUnselected -> {
                setState(
                    currentState.copy(
                        data = mapForSelectedItem(
                            data = currentState.data,
                            id = event.brand.id,
                            isSelected = false,
                        )
                    )
                )
            }

            is SelectBrandContract.Action.OnNextClick -> {
                updateCategoryBrands(event.categoryBrands)
            }
        }
    }

    private fun fetchData(category: String) {
        viewModelScope.launch {
            // Replaces the whole state, so any earlier list and its selections are cleared while
            // loading.
            setState(SelectBrandContract.State(isLoading = true))
            // The await below suspends until the use case returns, so the result is handled within
            // this same coroutine.
            val responseDef = async { getBrandsUseCase.doWork(category) }

            // The else branch catches any Response that is neither Success nor Error, and shows a
            // toast of its own.
            when (val response = responseDef.await()) {
                is Response.Success -> {
                    setState(
                        SelectBrandContract.State(
                            isLoading = false,
                            data = mapToSelected(response.data.items, category)
                        )
                    )
                }

                is Response.Error -> {
                    setState(SelectBrandContract.State(isLoading = false))
                    setEffect { SelectBrandContract.Effect.ShowToast("Ошибочка") }
                }

                else -> {
                    setState(SelectBrandContract.State(isLoading = false))
                    setEffect { SelectBrandContract.Effect.ShowToast("Другая ошибочка") }
                }
            }
        }
    }

    /**
     * Stores exactly what the caller passes in; the selections held in state are not read here.
     */
    private fun updateCategoryBrands(categoryBrands: CategoryBrands) {
        viewModelScope.launch {
            dbRepository.insertCategoryBrands(categoryBrands)
            // Back only once the insert is done: closing the screen cancels this view model's work.
            setEffect { SelectBrandContract.Effect.OnBack }
        }
    }

    private fun mapForSelectedItem(
        data: List<BrandEntity>,
        id: Long,
        isSelected: Boolean
    ): List<BrandEntity> {
        // Builds a new entity for every item instead of changing it in place. Items with another
        // id keep their flag, and if several items share the id, all of them change.
        return data.map {
            BrandEntity(
                id = it.id,
                name = it.name,
                count = it.count,
                isSelected = if (it.id == id) isSelected else it.isSelected
            )
        }
    }

    /**
     * Matches by id against the brands stored for the category, and no stored record means nothing
     * is selected. For example, items 1, 2 and 3 with stored brands 3 and 7 give only item 3 as
     * selected, and 7 is ignored.
     */
    private suspend fun mapToSelected(items: List<BrandEntity>, category: String): List<BrandEntity> {
        val categoryBrands = dbRepository.getCategoryBrands(category)
        val selectedBrands: List<BrandEntity> = categoryBrands?.brands ?: emptyList()
        return items.map {
            BrandEntity(
                id = it.id,
                name = it.name,
                count = it.count,
                isSelected = selectedBrands.any { brandEntity -> brandEntity.id == it.id }
            )
        }
    }
}
