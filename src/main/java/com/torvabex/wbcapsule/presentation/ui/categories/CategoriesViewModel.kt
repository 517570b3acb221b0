/*
 * Turns screen actions into state and one-off effects for a list of categories, each shown with
 * the brands saved for it. When the UI is ready, it loads categories through the injected use case
 * and reads each category's stored brands from the repository. It then publishes the whole list as
 * a new state. Removing a brand rewrites that category's stored list without it and then runs the
 * same load again. The screen state is set only by that load, so it is rebuilt from storage rather
 * than patched in place.
 */
package com.torvabex.wbcapsule.presentation.ui.categories

import androidx.lifecycle.viewModelScope
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.repositories.DbRepository
import com.torvabex.wbcapsule.model.domain.BrandEntity
import com.torvabex.wbcapsule.model.domain.CategoryBrands
import com.torvabex.wbcapsule.model.domain.CategoryEntity
import com.torvabex.wbcapsule.model.domain.CategoryWithBrandsEntity
import com.torvabex.wbcapsule.presentation.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@JvmSuppressWildcards
class CategoriesViewModel @Inject constructor(
    private val getCategoriesUseCase: UseCase<Unit, List<CategoryEntity>>,
    private val dbRepository: DbRepository
) : BaseViewModel<CategoriesContract.Action, CategoriesContract.State, CategoriesContract.Effect>() {

    override fun createInitialState(): CategoriesContract.State = CategoriesContract.State()

    override fun handleEvent(event: CategoriesContract.Action) {
        when (event) {
            CategoriesContract.Action.OnUiReady -> fetchData()
            CategoriesContract.Action.OnUiDestroy -> clearAllWorks()
            is CategoriesContract.Action.OnCategoryChecked -> setEffect {
                CategoriesContract.Effect.OpenSelectBrandScreen(categoryName = event.name)
            }

            is CategoriesContract.Action.OnBrandRemoveClick -> {
                removeBrand(event.name, event.id)
            }
        }
    }

    private fun fetchData() {
        viewModelScope.launch {
            // Brands are read one category after another inside this coroutine. A category with no
            // stored record gets an empty list.
            val data = getCategoriesUseCase.doWork(Unit).map { categoryEntity ->
                CategoryWithBrandsEntity(
                    name = categoryEntity.name,
                    title = categoryEntity.title,
                    brands = getBrands(categoryEntity.name)
                )
            }
            // The previous state is replaced entirely, not copied with changes.
            setState(CategoriesContract.State(data = data))
        }
    }

    private suspend fun getBrands(category: String): List<BrandEntity> {
        return dbRepository.getCategoryBrands(category)?.brands ?: listOf()
    }

    private fun removeBrand(category: String, id: Long) {
        viewModelScope.launch {
            // Missing stored brands count as an empty list, so removing from an unsaved category
            // writes back an empty record.
            val brands = dbRepository.getCategoryBrands(category)?.brands ?: listOf()
            // This drops every brand with that id. For example, ids 1, 2 and 3 with id 2 leave 1
            // and 3. If the id is absent, the unchanged list is still written back.
            val newBrands = brands.filter { it.id != id }
            val categoryBrands = CategoryBrands(
                category = category,
                brands = newBrands
            )
            dbRepository.insertCategoryBrands(categoryBrands = categoryBrands)
            // Reloading after the write lets the screen show the list without the removed brand.
            fetchData()
        }
    }
}
