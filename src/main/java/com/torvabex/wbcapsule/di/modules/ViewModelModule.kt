/*
 * Registers each screen's ViewModel in a Dagger map keyed by the class given in @ViewModelKey, and
 * binds ViewModelFactory as the ViewModelProvider.Factory. The class is abstract because @Binds
 * methods are only declarations: Dagger never calls them and reads only the key and parameter
 * type. Each ViewModel listed here must itself be constructible by Dagger, for example through an
 * @Inject constructor.
 */
package com.torvabex.wbcapsule.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torvabex.wbcapsule.di.ViewModelFactory
import com.torvabex.wbcapsule.di.ViewModelKey
import com.torvabex.wbcapsule.presentation.ui.brandselect.SelectBrandViewModel
import com.torvabex.wbcapsule.presentation.ui.capsule.CapsuleViewModel
import com.torvabex.wbcapsule.presentation.ui.categories.CategoriesViewModel
import com.torvabex.wbcapsule.presentation.ui.feedback.FeedbackViewModel
import com.torvabex.wbcapsule.presentation.ui.figures.FiguresViewModel
import com.torvabex.wbcapsule.presentation.ui.productlist.ProductListViewModel
import com.torvabex.wbcapsule.presentation.ui.questionary.QuestionaryViewModel
import com.torvabex.wbcapsule.presentation.ui.schemes.SchemesViewModel
import com.torvabex.wbcapsule.presentation.ui.settings.SettingsViewModel
import com.torvabex.wbcapsule.presentation.ui.start.StartViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Only the key and parameter type count; Dagger ignores the method name.
     */
    @IntoMap
    @ViewModelKey(CategoriesViewModel::class)
    @Binds
    abstract fun getCategoriesViewModel(model: CategoriesViewModel) : ViewModel

    /**
     * Keys must be unique within the map; binding a second method to the same ViewModel class is a
     * compile error.
     */
    @IntoMap
    @ViewModelKey(CapsuleViewModel::class)
    @Binds
    abstract fun getCapsuleViewModel(model: CapsuleViewModel) : ViewModel

    @IntoMap
    @ViewModelKey(FeedbackViewModel::class)
    @Binds
    abstract fun getFeedbackViewModel(model: FeedbackViewModel) : ViewModel

    @IntoMap
    @ViewModelKey(FiguresViewModel::class)
    @Binds
    abstract fun getFiguresViewModel(model: FiguresViewModel) : ViewModel

    @IntoMap
    @ViewModelKey(ProductListViewModel::class)
    @Binds
    abstract fun getProductListViewModel(model: ProductListViewModel) : ViewModel

    @IntoMap
    @ViewModelKey(QuestionaryViewModel::class)
    @Binds
    abstract fun getQuestionaryViewModel(model: QuestionaryViewModel) : ViewModel

    @IntoMap
    @ViewModelKey(SchemesViewModel::class)
    @Binds
    abstract fun getSchemesViewModel(model: SchemesViewModel) : ViewModel

    @IntoMap
    @ViewModelKey(SelectBrandViewModel::class)
    @Binds
    abstract fun getSelectBrandViewModel(model: SelectBrandViewModel) : ViewModel

    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    @Binds
    abstract fun getSettingsViewModel(model: SettingsViewModel) : ViewModel

    /**
     * A ViewModel left out of this map cannot be produced through the multibinding, so each new
     * screen ViewModel needs its own entry here.
     */
    @IntoMap
    @ViewModelKey(StartViewModel::class)
    @Binds
    abstract fun getStartViewModel(model: StartViewModel) : ViewModel

    /**
     * Unscoped, so Dagger builds a new ViewModelFactory wherever a ViewModelProvider.Factory is
     * injected, unless ViewModelFactory carries its own scope.
     */
    @Binds
    abstract fun getViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
