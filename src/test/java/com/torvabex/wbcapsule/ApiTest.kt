/*
 * Robolectric tests of the remote use cases and of the offline API. Each getter builds a fresh
 * view model from the injected factory and pulls its private use case out by reflection, so the
 * use cases are wired as in the app and point at the stub server set up in AppTest. The tests
 * compare results with data the stub itself reports, make the stub refuse routes to check error
 * mapping, and read the asset-backed MockRestApi directly.
 */
package com.torvabex.wbcapsule

import android.graphics.Color
import com.torvabex.stubs.ShopApiStub
import com.torvabex.wbcapsule.data.Response
import com.torvabex.wbcapsule.data.remote.MockRestApi
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.mappers.BrandMapper
import com.torvabex.wbcapsule.domain.mappers.ProductMapper
import com.torvabex.wbcapsule.model.domain.BackendErrorType
import com.torvabex.wbcapsule.model.domain.BrandsEntity
import com.torvabex.wbcapsule.model.domain.ClothesEntity
import com.torvabex.wbcapsule.model.domain.ErrorEntity
import com.torvabex.wbcapsule.model.domain.FeedbackEntity
import com.torvabex.wbcapsule.model.domain.ImageLinkEntity
import com.torvabex.wbcapsule.model.domain.ProductType
import com.torvabex.wbcapsule.model.domain.ProductsEntity
import com.torvabex.wbcapsule.presentation.ui.brandselect.SelectBrandViewModel
import com.torvabex.wbcapsule.presentation.ui.capsule.CapsuleViewModel
import com.torvabex.wbcapsule.presentation.ui.feedback.FeedbackViewModel
import com.torvabex.wbcapsule.presentation.ui.settings.SettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The remote use cases as the app's Dagger graph builds them (taken from the view models that the
 * graph's ViewModelFactory makes), talking to the stand-in; and the offline API's assets.
 */
@RunWith(RobolectricTestRunner::class)
class ApiTest : AppTest() {

    /**
     * Injecting a throwaway SettingsFragment only serves to obtain the ViewModelFactory from the
     * feature component; the getter does this again on every read.
     */
    private val factory get() = SettingsFragment().also { app.featureComponent.inject(it) }.viewModelFactory

    /**
     * Reads a private field by name, so renaming a use-case field in a view model breaks these
     * tests at run time with NoSuchFieldException. The cast is unchecked and fails only when the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> useCase(viewModel: Any, field: String): T =
        viewModel.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(viewModel) as T

    /**
     * Because capsule is a getter, products and imageLink each come from their own
     * CapsuleViewModel instance.
     */
    private val capsule get() = factory.create(CapsuleViewModel::class.java)
    private val brands get() = useCase<UseCase<String, Response<BrandsEntity>>>(
        factory.create(SelectBrandViewModel::class.java), "getBrandsUseCase")
    private val products get() = useCase<UseCase<ClothesEntity, Response<ProductsEntity>>>(capsule, "getProductsUseCase")
    private val imageLink get() = useCase<UseCase<String, Response<ImageLinkEntity>>>(capsule, "getImageLinkUseCase")
    private val feedback get() = useCase<UseCase<FeedbackEntity, Response<Unit>>>(
        factory.create(FeedbackViewModel::class.java), "postFeedbackUseCase")

    /**
     * Each cast throws ClassCastException when the response is of the other kind, which fails the
     * test.
     */
    private fun <T> Response<T>.data() = (this as Response.Success<T>).data
    private fun Response<*>.error() = (this as Response.Error<*>).error

    @Test
    fun useCasesBringTheStandInsDataBackMapped() = runBlocking {
        val shirts = stub.products("shirt", null)
        // Brands are expected in BRANDS order, each paired with its number of shirts, and only
        // those with at least one shirt.
        val expected = ShopApiStub.BRANDS.filter { b -> shirts.any { it.brand() == b } }
            .map { b -> b to shirts.count { it.brand() == b } }
        val got = brands.doWork("shirt").data()
        assertEquals(expected, got.items.map { it.name to it.count })
        // total must equal the number of brands, and no brand starts out selected.
        assertEquals(expected.size.toLong() to false, got.total to got.items.any { it.isSelected })

        val clothes = ClothesEntity(ProductType.PANTS, emptyList(), Color.rgb(10, 120, 10))
        val greenPants = stub.products("pants", "green")
        // Picture counts are capped at 5, e.g. a product with 7 pictures must map to 5.
        assertEquals(greenPants.map { it.id() to minOf(it.pics(), 5) },
            products.doWork(clothes).data().products.map { it.id to it.pics })
        val asked = stub.requests().count { "/products" in it }
        products.doWork(clothes)
        assertEquals("a repeated request is served from the cache", asked, stub.requests().count { "/products" in it })

        val id = greenPants.first().id()
        assertEquals("http://127.0.0.1:${stub.port()}/img/$id/1.jpg", imageLink.doWork("$id").data().cardImg)
    }

    @Test
    fun refusedRequestsComeBackAsTheMappedErrorEntity() = runBlocking {
        // Each route gets a status that maps to a different ErrorEntity: 404 to HttpError, 422 to
        // BackendError with the stub's message, 503 to ServerError and 403 to UnAuthorisedError.
        stub.refuse("brands", 404)
        stub.refuse("products", 422)
        stub.refuse("image", 503)
        stub.refuse("feedback", 403)
        try {
            assertEquals(404, (brands.doWork("shirt").error() as ErrorEntity.HttpError).errorCode)
            assertEquals(ErrorEntity.BackendError(422, BackendErrorType.UNKNOWN, "Route products refused by the stub"),
                products.doWork(ClothesEntity(ProductType.BAG, emptyList(), Color.RED)).error())
            assertEquals(ErrorEntity.ServerError, imageLink.doWork("10000001").error())
            assertEquals(ErrorEntity.UnAuthorisedError, feedback.doWork(FeedbackEntity(null, null, "x", "1")).error())
        } finally {
            // Refusals are set on the stub shared by the whole class, so they are cleared even
            // when an assertion fails; otherwise later tests would see them.
            stub.clearRefusals()
        }
    }

    @Test
    fun mockRestApiServesItsAssets() = runBlocking {
        val api = MockRestApi(app)
        assertEquals(listOf("Alder", "Birch", "Cedar"), BrandMapper.map(api.getBrands("bag")).items.map { it.name })
        assertEquals((10000201L..10000204L).toList(),
            ProductMapper.map(api.getProducts("bag", "red", "")).products.map { it.id })
        assertEquals("http://127.0.0.1/img/10000201/1.jpg", api.getImageLink("1").cardImg)
    }
}
