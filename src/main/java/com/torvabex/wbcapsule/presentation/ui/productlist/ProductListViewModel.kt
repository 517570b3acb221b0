/*
 * Drives the product list screen. OnUiReady fetches products of one type for the user color, loads
 * each product's card image, measures how far the image's average color is from the user color,
 * and publishes the list sorted by that distance. OnCheckProduct swaps a stored capsule product
 * for the chosen one in the database and then emits CloseWithResult. Errors other than
 * cancellation stop running work and emit ShowError. State goes through setState and one-shot
 * effects through setEffect.
 */
package com.torvabex.wbcapsule.presentation.ui.productlist

import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.torvabex.wbcapsule.data.Response
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.repositories.DbRepository
import com.torvabex.wbcapsule.model.data.room.CapsuleProductRoom
import com.torvabex.wbcapsule.model.domain.ClothesEntity
import com.torvabex.wbcapsule.model.domain.ErrorEntity
import com.torvabex.wbcapsule.model.domain.ImageLinkEntity
import com.torvabex.wbcapsule.model.domain.ProductEntity
import com.torvabex.wbcapsule.model.domain.ProductType
import com.torvabex.wbcapsule.model.domain.ProductsEntity
import com.torvabex.wbcapsule.presentation.base.BaseViewModel
import com.torvabex.wbcapsule.utils.getImagesList
import com.torvabex.wbcapsule.utils.helpers.MathColorHelper
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Caps the products kept from one fetch; each kept product costs a link request and an image
 * download in getImages.
 */
const val PRODUCTS_MAX_COUNT = 15

@JvmSuppressWildcards
class ProductListViewModel @Inject constructor(
    private val getProductsUseCase: UseCase<ClothesEntity, Response<ProductsEntity>>,
    private val getImageLinkUseCase: UseCase<String, Response<ImageLinkEntity>>,
    private val dbRepository: DbRepository,
    private val imageLoader: ImageLoader,
    private val imageRequestBuilder: ImageRequest.Builder
) :
    BaseViewModel<ProductListContract.Action, ProductListContract.State, ProductListContract.Effect>() {

    override fun createInitialState(): ProductListContract.State {
        return ProductListContract.State()
    }

    override fun handleEvent(event: ProductListContract.Action) {
        when (event) {
            is ProductListContract.Action.OnUiReady -> {
                fetch(
                    productType = event.productType,
                    userColor = event.userColor
                )
            }
            ProductListContract.Action.OnUiDestroy -> {
                clearAllWorks()
            }
            is ProductListContract.Action.OnCheckProduct -> {
                updateProductDB(
                    oldProductId = event.oldProductId,
                    productEntity = event.productEntity,
                    productType = event.productType,
                    userColor = event.userColor
                )
            }
        }
    }

    private fun fetch(productType: ProductType, userColor: Int) {
        viewModelScope.launch {
            // A whole new State replaces the old one, so any earlier data list is emptied while
            // loading.
            setState(ProductListContract.State(isLoading = true))
            val clothesEntity = ClothesEntity(
                type = productType,
                brands = listOf(),
                userColor = userColor
            )
            // The async is awaited at once, so the use case runs in sequence within this
            // coroutine.
            val getProducts = async {
                getProductsUseCase.doWork(clothesEntity)
            }
            when (val resultProducts = getProducts.await()) {
                is Response.Success -> {
                    // Keeps the first products in the order the use case returned them: 40
                    // products yield 15, while 3 yield 3.
                    val products = resultProducts.data.products.take(PRODUCTS_MAX_COUNT)
                    getImages(clothesEntity, products)
                }
                is Response.Error -> {
                    processError(resultProducts.error)
                }
                else -> processError()
            }
        }
    }

    /**
     * Launches its own coroutine, so fetch finishes before images load; map handles products one
     * at a time, awaiting each link and image before moving on to the next.
     */
    private suspend fun getImages(
        clothes: ClothesEntity,
        products: List<ProductEntity>
    ) {
        viewModelScope.launch {
            val tempList = products.map { product ->
                var distance = Double.MAX_VALUE
                var imagesSource = ""
                val getImagesLinks = async {
                    getImageLinkUseCase.doWork(product.id.toString())
                }
                when (val resultImage = getImagesLinks.await()) {
                    is Response.Success -> {
                        imagesSource = resultImage.data.cardImg
                        val imageRequest = imageRequestBuilder.data(resultImage.data.cardImg).build()
                        // execute suspends until the Coil request completes and returns a result
                        // object; any result other than SuccessResult leaves distance at its
                        // default.
                        when (val iResult = imageLoader.execute(imageRequest)) {
                            is SuccessResult -> {
                                val bitmap =
                                    (iResult.drawable as BitmapDrawable).bitmap
                                val averageColor =
                                    MathColorHelper().getAverageColor(bitmap)
                                // The list below is sorted ascending on this value, so a product
                                // at distance 2.0 comes before one at 10.0.
                                distance = MathColorHelper().mathDistance(
                                    averageColor,
                                    clothes.userColor
                                )
                            }
                            else -> println("Ошибочка получения картинки")
                        }
                    }
                    is Response.Error -> {
                        processError(resultImage.error)
                    }
                    else -> processError()
                }
                ProductEntity(
                    id = product.id,
                    name = product.name,
                    brand = product.brand,
                    pics = product.pics,
                    imageUrls = imagesSource.getImagesList(product.pics),
                    colorDistance = distance
                )
            }.sortedBy { it.colorDistance }

            // The whole list is published only after every product has been processed, clearing
            // the loading flag.
            setState(ProductListContract.State(isLoading = false, data = tempList))
        }
    }

    /**
     * The old row is removed before the new one is inserted, and CloseWithResult is sent only
     * after both repository calls return.
     */
    private fun updateProductDB(
        oldProductId: Long,
        productEntity: ProductEntity,
        productType: ProductType,
        userColor: Int
    ) {
        viewModelScope.launch {
            dbRepository.removeProductById(oldProductId)
            dbRepository.insertProduct(
                CapsuleProductRoom(
                    id = productEntity.id,
                    pics = productEntity.pics,
                    imageUrls = productEntity.imageUrls,
                    productType = productType.title,
                    userColor = userColor
                )
            )
            setEffect { ProductListContract.Effect.CloseWithResult }
        }
    }

    /**
     * errorEntity defaults to null for unexpected response types; null is not a CancelError, so
     * that case also ends in ShowError.
     */
    private fun processError(errorEntity: ErrorEntity? = null) {
        // Cancellation errors are ignored: no clearAllWorks call and no effect.
        if (errorEntity !is ErrorEntity.CancelError) {
            clearAllWorks()
            setEffect { ProductListContract.Effect.ShowError }
        }
    }

}
