/*
 * Drives the schemes screen: UI actions arrive through handleEvent, list content leaves as State,
 * and one-off navigation leaves as an Effect. On OnUiReady it loads all schemes and the saved
 * scheme id and builds a flat list of titles and scheme rows. Clicking a scheme saves its id,
 * removes the stored capsule and asks the screen to open the capsule screen.
 */
package com.torvabex.wbcapsule.presentation.ui.schemes

import androidx.lifecycle.viewModelScope
import com.torvabex.wbcapsule.R
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.repositories.DbRepository
import com.torvabex.wbcapsule.domain.repositories.UserPreferencesRepository
import com.torvabex.wbcapsule.model.domain.SchemeEntity
import com.torvabex.wbcapsule.model.domain.SchemeItemEntity
import com.torvabex.wbcapsule.presentation.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@JvmSuppressWildcards
class SchemesViewModel @Inject constructor(
    private val getSchemesUseCase: UseCase<Unit, List<SchemeEntity>>,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val dbRepository: DbRepository,
) : BaseViewModel<SchemesContract.Action, SchemesContract.State, SchemesContract.Effect>() {

  override fun createInitialState(): SchemesContract.State {
    return SchemesContract.State()
  }

  override fun handleEvent(event: SchemesContract.Action) {
    when (event) {
      SchemesContract.Action.OnUiReady -> fetchData()
      is SchemesContract.Action.OnSchemeClicked -> updateSchemeId(event.id)
      SchemesContract.Action.OnUiDestroy -> clearAllWorks()
    }
  }

  private fun fetchData() {
    viewModelScope.launch {
      val allSchemes  = getSchemesUseCase.doWork(Unit)
      val preferences = userPreferencesRepository.fetchInitialPreferences()
      val schemeId    = preferences.schemeId
      val items       = mutableListOf<SchemeItemEntity>()

      // Zero, or an id that no loaded scheme has, is treated as no saved scheme, so every scheme
      // is listed under its type heading.
      if (schemeId == 0 || allSchemes.none { it.id == schemeId }) {
        // Group all schemes by type
        allSchemes
          .groupBy { it.type }
          .forEach { (type, schemes) ->
            items += SchemeItemEntity.GroupTitle(type)
            items += schemes.map { SchemeItemEntity.Scheme(it) }
          }
      } else {

        // first cannot throw here, because this branch is reached only when some loaded scheme has
        // schemeId.
        val selected = allSchemes.first { it.id == schemeId }
        items += SchemeItemEntity.Title(R.string.your_selected_scheme)
        items += SchemeItemEntity.Scheme(selected)
        items += SchemeItemEntity.Title(R.string.another_schemes)

        // groupBy keeps types in order of first appearance, so types A, B, A give GroupTitle(A),
        // two schemes, GroupTitle(B) and one scheme. The selected scheme is filtered out so that
        // it appears only under the selected title.
        allSchemes
          .filter { it.id != schemeId }
          .groupBy { it.type }
          .forEach { (type, schemes) ->
            items += SchemeItemEntity.GroupTitle(type)
            items += schemes.map { SchemeItemEntity.Scheme(it) }
          }
      }

      // The preferences are read again after the list is built. If the saved id matches no scheme,
      // the state still carries that id while the list has no selected section.
      val savedId = userPreferencesRepository
        .fetchInitialPreferences().schemeId

      setState(
        SchemesContract.State(
          data        = items,
          selectedSchemeId = savedId
        )
      )
    }
  }

  private fun updateSchemeId(id: Int) {
    viewModelScope.launch {
      val oldId = userPreferencesRepository
        .fetchInitialPreferences().schemeId
      // Clicking the scheme that is already saved does nothing. With 0 saved, any click goes
      // through, so clicking 7 saves 7, removes the capsule and opens the capsule screen.
      if (oldId != 0 && id == oldId) return@launch

      userPreferencesRepository.updateSchemeId(id)
      dbRepository.removeCapsule()
      setEffect { SchemesContract.Effect.OpenCapsuleScreen }
    }
  }
}
