/*
 * Dagger subcomponent created through AppComponent.featureComponent(), so it sees every parent
 * binding plus those of MainModule and ViewModelModule. Bindings scoped with FeatureScope live as
 * long as one built instance, and each inject method fills the @Inject members of that fragment
 * type.
 */
package com.torvabex.wbcapsule.di

import com.torvabex.wbcapsule.di.modules.MainModule
import com.torvabex.wbcapsule.di.modules.ViewModelModule
import com.torvabex.wbcapsule.presentation.ui.brandselect.SelectBrandFragment
import com.torvabex.wbcapsule.presentation.ui.capsule.CapsuleFragment
import com.torvabex.wbcapsule.presentation.ui.categories.CategoriesFragment
import com.torvabex.wbcapsule.presentation.ui.feedback.FeedbackFragment
import com.torvabex.wbcapsule.presentation.ui.figures.FiguresFragment
import com.torvabex.wbcapsule.presentation.ui.productlist.ProductListFragment
import com.torvabex.wbcapsule.presentation.ui.questionary.QuestionaryFragment
import com.torvabex.wbcapsule.presentation.ui.schemes.SchemesFragment
import com.torvabex.wbcapsule.presentation.ui.settings.SettingsFragment
import com.torvabex.wbcapsule.presentation.ui.start.StartFragment
import dagger.Subcomponent

@FeatureScope
@Subcomponent(
    modules = [
        MainModule::class, ViewModelModule::class
    ]
)
interface FeatureComponent {

    /**
     * Each fragment class needs its own inject overload because Dagger resolves members by the
     * declared parameter type.
     */
    fun inject(fragment: SelectBrandFragment)
    fun inject(fragment: CapsuleFragment)
    fun inject(fragment: CategoriesFragment)
    fun inject(fragment: QuestionaryFragment)
    fun inject(fragment: SchemesFragment)
    fun inject(fragment: ProductListFragment)
    fun inject(fragment: StartFragment)
    fun inject(fragment: FiguresFragment)
    fun inject(fragment: SettingsFragment)
    fun inject(fragment: FeedbackFragment)

    /**
     * The builder takes no arguments, so building needs nothing beyond the parent's bindings.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): FeatureComponent
    }
}
