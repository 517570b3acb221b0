/*
 * Turns the screen's lifecycle actions into figure screen state. When the screen is ready, it
 * loads the capsule products from the database and looks up the accent colour of the saved colour
 * scheme. It then publishes the products grouped by getCapsule with that colour. State moves from
 * loading to the built data, or back to the default state if any step throws.
 */
package com.torvabex.wbcapsule.presentation.ui.figures

import androidx.lifecycle.viewModelScope
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.repositories.DbRepository
import com.torvabex.wbcapsule.domain.repositories.UserPreferencesRepository
import com.torvabex.wbcapsule.model.domain.SchemeEntity
import com.torvabex.wbcapsule.presentation.base.BaseViewModel
import com.torvabex.wbcapsule.utils.getCapsule
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@JvmSuppressWildcards
class FiguresViewModel @Inject constructor(
    private val dbRepository: DbRepository,
    private val getSchemesUseCase: UseCase<Unit, List<SchemeEntity>>,
    private val userPreferencesRepository: UserPreferencesRepository
) : BaseViewModel<FiguresContract.Action, FiguresContract.State, FiguresContract.Effect>() {

    override fun createInitialState(): FiguresContract.State = FiguresContract.State()

    override fun handleEvent(event: FiguresContract.Action) {
        when (event) {
            // Each OnUiReady starts a new load, so a repeated ready event reloads and republishes
            // the whole state.
            FiguresContract.Action.OnUiReady -> fetchData()
            FiguresContract.Action.OnUiDestroy -> clearAllWorks()
        }
    }

    private fun fetchData() {
        // The database and preference reads run on Dispatchers.IO, so setState is called from that
        // dispatcher. A failed read ends loading with no figures, which shows the error text.
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ -> setState(FiguresContract.State()) }
        ) {
            setState(FiguresContract.State(isLoading = true))

            val list = dbRepository.getCapsuleProducts()
            val accentColor = getBagAccentColor()

            setState(
                FiguresContract.State(
                    data = list.getCapsule(accentColor),
                )
            )
        }
    }

    /**
     * The accent colour is accent2 from the colour table of the scheme whose id matches the stored
     * preference.
     */
    private suspend fun getBagAccentColor(): Int {
        val schemes = getSchemesUseCase.doWork(Unit)
        val schemeId = userPreferencesRepository.fetchInitialPreferences().schemeId

        // first throws if no scheme has the saved schemeId. Inside fetchData that exception
        // reaches the handler and resets the state.
        return schemes
            .first { it.id == schemeId }
            .colorTable.accent2
    }

}
