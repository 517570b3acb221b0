package com.torvabex.wbcapsule.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModel;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.torvabex.wbcapsule.data.Response;
import com.torvabex.wbcapsule.data.remote.ApiClient;
import com.torvabex.wbcapsule.data.remote.WbCapsuleRestApi;
import com.torvabex.wbcapsule.di.modules.AppModule;
import com.torvabex.wbcapsule.di.modules.AppModule_GetAppContextFactory;
import com.torvabex.wbcapsule.di.modules.AppModule_ProvideAppDatabaseFactory;
import com.torvabex.wbcapsule.di.modules.AppModule_ProvideAppRepositoryFactory;
import com.torvabex.wbcapsule.di.modules.AppModule_ProvideDbRepositoryFactory;
import com.torvabex.wbcapsule.di.modules.AppModule_ProvideImageLoaderFactory;
import com.torvabex.wbcapsule.di.modules.AppModule_ProvideImageRequestBuilderFactory;
import com.torvabex.wbcapsule.di.modules.AppModule_ProvidePreferencesDataStoreFactory;
import com.torvabex.wbcapsule.di.modules.CoreModule;
import com.torvabex.wbcapsule.di.modules.CoreModule_ProvideCacheStorageFactory;
import com.torvabex.wbcapsule.di.modules.CoreModule_ProvideErrorMapperFactory;
import com.torvabex.wbcapsule.di.modules.MainModule;
import com.torvabex.wbcapsule.di.modules.MainModule_ProvideGetCategoriesUseCaseFactory;
import com.torvabex.wbcapsule.di.modules.MainModule_ProvideGetImageLinkUseCaseFactory;
import com.torvabex.wbcapsule.di.modules.MainModule_ProvideGetProductsUseCaseFactory;
import com.torvabex.wbcapsule.di.modules.MainModule_ProvideGetRemoteBrandsUseCaseFactory;
import com.torvabex.wbcapsule.di.modules.MainModule_ProvideGetSchemesUseCaseFactory;
import com.torvabex.wbcapsule.di.modules.MainModule_ProvidePostFeedbackUseCaseFactory;
import com.torvabex.wbcapsule.di.modules.NetworkModule;
import com.torvabex.wbcapsule.di.modules.NetworkModule_ProvideAppApiClientFactory;
import com.torvabex.wbcapsule.di.modules.NetworkModule_ProvideBaseApiClientFactory;
import com.torvabex.wbcapsule.di.modules.NetworkModule_ProvideRetrofitFactory;
import com.torvabex.wbcapsule.domain.UseCase;
import com.torvabex.wbcapsule.domain.cache.CacheStorage;
import com.torvabex.wbcapsule.domain.mappers.Mapper;
import com.torvabex.wbcapsule.domain.repositories.AppRepository;
import com.torvabex.wbcapsule.domain.repositories.DbRepository;
import com.torvabex.wbcapsule.domain.repositories.UserPreferencesRepository;
import com.torvabex.wbcapsule.domain.repositories.UserPreferencesRepository_Factory;
import com.torvabex.wbcapsule.domain.room.AppDatabase;
import com.torvabex.wbcapsule.model.domain.BrandsEntity;
import com.torvabex.wbcapsule.model.domain.CategoryEntity;
import com.torvabex.wbcapsule.model.domain.ClothesEntity;
import com.torvabex.wbcapsule.model.domain.ErrorEntity;
import com.torvabex.wbcapsule.model.domain.FeedbackEntity;
import com.torvabex.wbcapsule.model.domain.ImageLinkEntity;
import com.torvabex.wbcapsule.model.domain.ProductsEntity;
import com.torvabex.wbcapsule.model.domain.SchemeEntity;
import com.torvabex.wbcapsule.presentation.base.BaseFragment_MembersInjector;
import com.torvabex.wbcapsule.presentation.ui.StartActivity;
import com.torvabex.wbcapsule.presentation.ui.brandselect.SelectBrandFragment;
import com.torvabex.wbcapsule.presentation.ui.brandselect.SelectBrandViewModel;
import com.torvabex.wbcapsule.presentation.ui.brandselect.SelectBrandViewModel_Factory;
import com.torvabex.wbcapsule.presentation.ui.capsule.CapsuleFragment;
import com.torvabex.wbcapsule.presentation.ui.capsule.CapsuleViewModel;
import com.torvabex.wbcapsule.presentation.ui.capsule.CapsuleViewModel_Factory;
import com.torvabex.wbcapsule.presentation.ui.categories.CategoriesFragment;
import com.torvabex.wbcapsule.presentation.ui.categories.CategoriesViewModel;
import com.torvabex.wbcapsule.presentation.ui.categories.CategoriesViewModel_Factory;
import com.torvabex.wbcapsule.presentation.ui.feedback.FeedbackFragment;
import com.torvabex.wbcapsule.presentation.ui.feedback.FeedbackViewModel;
import com.torvabex.wbcapsule.presentation.ui.feedback.FeedbackViewModel_Factory;
import com.torvabex.wbcapsule.presentation.ui.figures.FiguresFragment;
import com.torvabex.wbcapsule.presentation.ui.figures.FiguresViewModel;
import com.torvabex.wbcapsule.presentation.ui.figures.FiguresViewModel_Factory;
import com.torvabex.wbcapsule.presentation.ui.productlist.ProductListFragment;
import com.torvabex.wbcapsule.presentation.ui.productlist.ProductListViewModel;
import com.torvabex.wbcapsule.presentation.ui.productlist.ProductListViewModel_Factory;
import com.torvabex.wbcapsule.presentation.ui.questionary.QuestionaryFragment;
import com.torvabex.wbcapsule.presentation.ui.questionary.QuestionaryViewModel;
import com.torvabex.wbcapsule.presentation.ui.questionary.QuestionaryViewModel_Factory;
import com.torvabex.wbcapsule.presentation.ui.schemes.SchemesFragment;
import com.torvabex.wbcapsule.presentation.ui.schemes.SchemesViewModel;
import com.torvabex.wbcapsule.presentation.ui.schemes.SchemesViewModel_Factory;
import com.torvabex.wbcapsule.presentation.ui.settings.SettingsFragment;
import com.torvabex.wbcapsule.presentation.ui.settings.SettingsViewModel;
import com.torvabex.wbcapsule.presentation.ui.settings.SettingsViewModel_Factory;
import com.torvabex.wbcapsule.presentation.ui.start.StartFragment;
import com.torvabex.wbcapsule.presentation.ui.start.StartViewModel;
import com.torvabex.wbcapsule.presentation.ui.start.StartViewModel_Factory;
import com.torvabex.wbcapsule.utils.helpers.JsonHelper;
import com.torvabex.wbcapsule.utils.helpers.JsonHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerAppComponent {
  // Instances come only from builder().
  private DaggerAppComponent() {
  }

  // Each call starts from an empty builder, so no module settings carry over between builds.
  public static Builder builder() {
    return new Builder();
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * This is kept as a field so child builders and components can reach the app-level providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<DbRepository> provideDbRepositoryProvider;

    private Provider<ApiClient> provideBaseApiClientProvider;

    private Provider<WbCapsuleRestApi> provideAppApiClientProvider;

    private Provider<CacheStorage> provideCacheStorageProvider;

    private Provider<AppRepository> provideAppRepositoryProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<Context> getAppContextProvider;

    private Provider<Mapper<Throwable, ErrorEntity>> provideErrorMapperProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<ImageRequest.Builder> provideImageRequestBuilderProvider;

    /**
     * Providers are wired once here. Nothing is built until something calls get on them.
     */
    private AppComponentImpl(CoreModule coreModuleParam, AppModule appModuleParam,
        NetworkModule networkModuleParam) {
      initialize(coreModuleParam, appModuleParam, networkModuleParam);
    }

    /**
     * Order matters here. Each factory captures the provider field's current value when it is
     * created, not later. A provider must therefore be assigned before any line that passes it on.
     * Moving a line below one of its users would hand that user a null provider. For example, the
     * database provider must come before the repository that reads it, and Retrofit must come
     * before the error mapper.
     */
    private void initialize(final CoreModule coreModuleParam,
        final AppModule appModuleParam, final NetworkModule networkModuleParam) {
      this.getAppContextProvider = AppModule_GetAppContextFactory.create(appModuleParam);
      // DoubleCheck.provider memoizes the first result, so every consumer in this component shares
      // one instance. The context provider above is not wrapped, so the module is asked for it on
      // every get.
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(AppModule_ProvidePreferencesDataStoreFactory.create(appModuleParam));
      this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(appModuleParam, getAppContextProvider));
      this.provideDbRepositoryProvider = DoubleCheck.provider(AppModule_ProvideDbRepositoryFactory.create(appModuleParam, provideAppDatabaseProvider));
      this.provideBaseApiClientProvider = DoubleCheck.provider(NetworkModule_ProvideBaseApiClientFactory.create(networkModuleParam));
      // The REST API client depends on the memoized base client and the application context. It
      // therefore shares one base client with every other network consumer.
      this.provideAppApiClientProvider = DoubleCheck.provider(NetworkModule_ProvideAppApiClientFactory.create(networkModuleParam, provideBaseApiClientProvider, getAppContextProvider));
      this.provideCacheStorageProvider = DoubleCheck.provider(CoreModule_ProvideCacheStorageFactory.create(coreModuleParam));
      this.provideAppRepositoryProvider = DoubleCheck.provider(AppModule_ProvideAppRepositoryFactory.create(appModuleParam, provideAppApiClientProvider, provideCacheStorageProvider));
      // Retrofit receives the same memoized base ApiClient as the REST API client above, so both
      // sit on one shared client instance.
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideBaseApiClientProvider));
      // The error mapper is memoized and shared by all use cases that map throwables to
      // ErrorEntity.
      this.provideErrorMapperProvider = DoubleCheck.provider(CoreModule_ProvideErrorMapperFactory.create(coreModuleParam, provideRetrofitProvider));
      this.provideImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideImageLoaderFactory.create(appModuleParam, getAppContextProvider));
      this.provideImageRequestBuilderProvider = DoubleCheck.provider(AppModule_ProvideImageRequestBuilderFactory.create(appModuleParam, getAppContextProvider));
    }

    /**
     * Nothing is set on the activity; this component gives it no fields.
     */
    @Override
    public void inject(StartActivity mainActivity) {
    }

    @Override
    public FeatureComponent.Builder featureComponent() {
      // Each call returns a new builder bound to this component. The feature graph reuses this
      // component's memoized app-level providers.
      return new FeatureComponentBuilder(appComponentImpl);
    }

    private static final class FeatureComponentBuilder implements FeatureComponent.Builder {
      private final AppComponentImpl appComponentImpl;

      private FeatureComponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public FeatureComponent build() {
        // A fresh MainModule is always used, because the builder offers no way to pass one in.
        return new FeatureComponentImpl(appComponentImpl, new MainModule());
      }
    }

    private static final class FeatureComponentImpl implements FeatureComponent {
      private final AppComponentImpl appComponentImpl;

      private final FeatureComponentImpl featureComponentImpl = this;

      private Provider<JsonHelper> jsonHelperProvider;

      private Provider<UseCase<Unit, List<SchemeEntity>>> provideGetSchemesUseCaseProvider;

      private Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

      private Provider<SchemesViewModel> schemesViewModelProvider;

      private Provider<QuestionaryViewModel> questionaryViewModelProvider;

      private Provider<UseCase<Unit, List<CategoryEntity>>> provideGetCategoriesUseCaseProvider;

      private Provider<CategoriesViewModel> categoriesViewModelProvider;

      private Provider<UseCase<String, Response<BrandsEntity>>> provideGetRemoteBrandsUseCaseProvider;

      private Provider<SelectBrandViewModel> selectBrandViewModelProvider;

      private Provider<UseCase<ClothesEntity, Response<ProductsEntity>>> provideGetProductsUseCaseProvider;

      private Provider<UseCase<String, Response<ImageLinkEntity>>> provideGetImageLinkUseCaseProvider;

      private Provider<CapsuleViewModel> capsuleViewModelProvider;

      private Provider<StartViewModel> startViewModelProvider;

      private Provider<UseCase<FeedbackEntity, Response<Unit>>> providePostFeedbackUseCaseProvider;

      private Provider<FeedbackViewModel> feedbackViewModelProvider;

      private Provider<ProductListViewModel> productListViewModelProvider;

      private Provider<FiguresViewModel> figuresViewModelProvider;

      private void initialize(final MainModule mainModuleParam) {
        // This provider is not memoized and builds a new JsonHelper per request. The schemes and
        // categories use cases that consume it are memoized, so each of them receives one helper
        // per feature component.
        this.jsonHelperProvider = JsonHelper_Factory.create(appComponentImpl.getAppContextProvider);
        // Use cases are memoized per FeatureComponentImpl. A second featureComponent().build()
        // therefore gets its own set of use cases, while app-level objects such as repositories
        // stay shared.
        this.provideGetSchemesUseCaseProvider = DoubleCheck.provider(MainModule_ProvideGetSchemesUseCaseFactory.create(mainModuleParam, jsonHelperProvider));
        // Each consumer gets its own UserPreferencesRepository. All of them read the single
        // DataStore memoized in the app component.
        this.userPreferencesRepositoryProvider = UserPreferencesRepository_Factory.create(appComponentImpl.providePreferencesDataStoreProvider);
        // View model providers are not memoized, so each get builds a new view model with fresh
        // dependencies.
        this.schemesViewModelProvider = SchemesViewModel_Factory.create(provideGetSchemesUseCaseProvider, userPreferencesRepositoryProvider, appComponentImpl.provideDbRepositoryProvider);
        this.questionaryViewModelProvider = QuestionaryViewModel_Factory.create(userPreferencesRepositoryProvider);
        this.provideGetCategoriesUseCaseProvider = DoubleCheck.provider(MainModule_ProvideGetCategoriesUseCaseFactory.create(mainModuleParam, jsonHelperProvider));
        this.categoriesViewModelProvider = CategoriesViewModel_Factory.create(provideGetCategoriesUseCaseProvider, appComponentImpl.provideDbRepositoryProvider);
        this.provideGetRemoteBrandsUseCaseProvider = DoubleCheck.provider(MainModule_ProvideGetRemoteBrandsUseCaseFactory.create(mainModuleParam, appComponentImpl.provideAppRepositoryProvider, appComponentImpl.provideErrorMapperProvider));
        this.selectBrandViewModelProvider = SelectBrandViewModel_Factory.create(provideGetRemoteBrandsUseCaseProvider, appComponentImpl.provideDbRepositoryProvider);
        this.provideGetProductsUseCaseProvider = DoubleCheck.provider(MainModule_ProvideGetProductsUseCaseFactory.create(mainModuleParam, appComponentImpl.provideAppRepositoryProvider, appComponentImpl.provideErrorMapperProvider));
        this.provideGetImageLinkUseCaseProvider = DoubleCheck.provider(MainModule_ProvideGetImageLinkUseCaseFactory.create(mainModuleParam, appComponentImpl.provideAppRepositoryProvider, appComponentImpl.provideErrorMapperProvider));
        // The capsule screen uses the same memoized schemes use case as the schemes and figures
        // screens within one feature component.
        this.capsuleViewModelProvider = CapsuleViewModel_Factory.create(provideGetSchemesUseCaseProvider, userPreferencesRepositoryProvider, provideGetProductsUseCaseProvider, provideGetImageLinkUseCaseProvider, appComponentImpl.provideDbRepositoryProvider, appComponentImpl.provideImageLoaderProvider, appComponentImpl.provideImageRequestBuilderProvider);
        this.startViewModelProvider = StartViewModel_Factory.create(userPreferencesRepositoryProvider);
        this.providePostFeedbackUseCaseProvider = DoubleCheck.provider(MainModule_ProvidePostFeedbackUseCaseFactory.create(mainModuleParam, appComponentImpl.provideAppRepositoryProvider, appComponentImpl.provideErrorMapperProvider));
        this.feedbackViewModelProvider = FeedbackViewModel_Factory.create(providePostFeedbackUseCaseProvider);
        this.productListViewModelProvider = ProductListViewModel_Factory.create(provideGetProductsUseCaseProvider, provideGetImageLinkUseCaseProvider, appComponentImpl.provideDbRepositoryProvider, appComponentImpl.provideImageLoaderProvider, appComponentImpl.provideImageRequestBuilderProvider);
        this.figuresViewModelProvider = FiguresViewModel_Factory.create(appComponentImpl.provideDbRepositoryProvider, provideGetSchemesUseCaseProvider, userPreferencesRepositoryProvider);
      }

      @Override
      public void inject(SchemesFragment fragment) {
        injectSchemesFragment(fragment);
      }

      @Override
      public void inject(QuestionaryFragment fragment) {
        injectQuestionaryFragment(fragment);
      }

      @Override
      public void inject(CategoriesFragment fragment) {
        injectCategoriesFragment(fragment);
      }

      @Override
      public void inject(SelectBrandFragment fragment) {
        injectSelectBrandFragment(fragment);
      }

      @Override
      public void inject(CapsuleFragment fragment) {
        injectCapsuleFragment(fragment);
      }

      @Override
      public void inject(StartFragment fragment) {
        injectStartFragment(fragment);
      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      @Override
      public void inject(FeedbackFragment fragment) {
        injectFeedbackFragment(fragment);
      }

      @Override
      public void inject(ProductListFragment fragment) {
        injectProductListFragment(fragment);
      }

      @Override
      public void inject(FiguresFragment fragment) {
        injectFiguresFragment(fragment);
      }

      /**
       * Only the view model factory declared on the base fragment is filled in. Fields declared in
       * the fragment subclass are left untouched.
       */
      private SchemesFragment injectSchemesFragment(SchemesFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      private QuestionaryFragment injectQuestionaryFragment(QuestionaryFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      private SelectBrandFragment injectSelectBrandFragment(SelectBrandFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      private CapsuleFragment injectCapsuleFragment(CapsuleFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      private StartFragment injectStartFragment(StartFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      private ProductListFragment injectProductListFragment(ProductListFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      private FiguresFragment injectFiguresFragment(FiguresFragment instance) {
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      /**
       * Assigning the app component must precede initialize, which reads that component's provider
       * fields.
       */
      private FeatureComponentImpl(AppComponentImpl appComponentImpl,
          MainModule mainModuleParam) {
        this.appComponentImpl = appComponentImpl;
        initialize(mainModuleParam);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        // The map is sized for exactly ten view model classes. A new view model needs its own put
        // here and a larger capacity. The raw (Provider) casts are needed because Java generics do
        // not treat a Provider of a subclass as a Provider<ViewModel>. The settings entry has no
        // dependencies, so a fresh factory for it is made each time the map is built.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(10).put(SchemesViewModel.class, (Provider) schemesViewModelProvider).put(QuestionaryViewModel.class, (Provider) questionaryViewModelProvider).put(CategoriesViewModel.class, (Provider) categoriesViewModelProvider).put(SelectBrandViewModel.class, (Provider) selectBrandViewModelProvider).put(CapsuleViewModel.class, (Provider) capsuleViewModelProvider).put(StartViewModel.class, (Provider) startViewModelProvider).put(SettingsViewModel.class, (Provider) SettingsViewModel_Factory.create()).put(FeedbackViewModel.class, (Provider) feedbackViewModelProvider).put(ProductListViewModel.class, (Provider) productListViewModelProvider).put(FiguresViewModel.class, (Provider) figuresViewModelProvider).build();
      }

      /**
       * Each call builds a new map and a new factory, so no two injected fragments share a factory
       * instance.
       */
      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }
    }
  }

  // Module setters may be called in any order and more than once. The last value wins.
  public static final class Builder {
    private CoreModule coreModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder coreModule(CoreModule coreModule) {
      // A null module is rejected here with a NullPointerException rather than being left for
      // build() to replace with a default.
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * AppModule has no default and must be supplied. Without it, checkBuilderRequirement throws
     * IllegalStateException. Core and network modules are created with their no-argument
     * constructors when they are not set.
     */
    public AppComponent build() {
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(coreModule, appModule, networkModule);
    }
  }
}
