/*
 * Builds, stores and reloads a capsule: a set of clothes, each with a few matching products. On
 * fragment creation it reads saved products and shows them as minimalData. If none are saved,
 * prepareCapsule loads the user's scheme, turns it into clothes, fetches products for each one and
 * hands them to getImages. getImages ranks the products by how close their picture's average
 * colour is to the clothes' userColor and appends the result to state data. Once data reaches the
 * size limit, loading stops and the list is written to the database. A new capsule deletes the
 * stored one and runs the same build.
 */
package com.torvabex.wbcapsule.presentation.ui.capsule

import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.torvabex.wbcapsule.data.Response
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.repositories.DbRepository
import com.torvabex.wbcapsule.domain.repositories.UserPreferencesRepository
import com.torvabex.wbcapsule.model.domain.ClothesEntity
import com.torvabex.wbcapsule.model.domain.ClothesWithProductsImagesEntity
import com.torvabex.wbcapsule.model.domain.ImageLinkEntity
import com.torvabex.wbcapsule.model.domain.ProductEntity
import com.torvabex.wbcapsule.model.domain.ProductsEntity
import com.torvabex.wbcapsule.model.domain.SchemeEntity
import com.torvabex.wbcapsule.presentation.base.BaseViewModel
import com.torvabex.wbcapsule.utils.getImagesList
import com.torvabex.wbcapsule.utils.helpers.MathColorHelper
import com.torvabex.wbcapsule.utils.prepareClothes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Upper limit on products taken from a successful products response for each clothes.
 */
const val PRODUCTS_MAX_COUNT = 3

@JvmSuppressWildcards
class CapsuleViewModel @Inject constructor(
    private val getSchemesUseCase: UseCase<Unit, List<SchemeEntity>>,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val getProductsUseCase: UseCase<ClothesEntity, Response<ProductsEntity>>,
    private val getImageLinkUseCase: UseCase<String, Response<ImageLinkEntity>>,
    private val dbRepository: DbRepository,
    private val imageLoader: ImageLoader,
    private val imageRequestBuilder: ImageRequest.Builder
) : BaseViewModel<CapsuleContract.Action, CapsuleContract.State, CapsuleContract.Effect>() {

    override fun createInitialState(): CapsuleContract.State {
        return CapsuleContract.State()
    }

    /**
     * OnUiReady and OnUiDestroy do nothing in this view model.
     */
    override fun handleEvent(event: CapsuleContract.Action) {
        when (event) {
            is CapsuleContract.Action.OnFragmentCreate -> fetchData()
            is CapsuleContract.Action.OnUiReady -> {}
            CapsuleContract.Action.OnUiDestroy -> {}
            is CapsuleContract.Action.SaveCapsule -> saveCapsule(event.data)
            CapsuleContract.Action.OnRedrawCapsule -> redrawCapsule()
            CapsuleContract.Action.OnNewCapsule -> newCapsule()
        }
    }

    /**
     * An empty database result starts a full build. Otherwise the state is replaced with only the
     * saved products, and isLoading is false.
     */
    private fun fetchData() {
        GlobalScope.launch(Dispatchers.IO) {
            val list = dbRepository.getCapsuleProducts()
            if (list.isEmpty()) {
                prepareCapsule()
            } else {
                setState(CapsuleContract.State(minimalData = list))
            }
        }
    }

    /**
     * State is reset to loading with empty data, so getImages appends from an empty list.
     */
    private fun prepareCapsule() {
        setState(CapsuleContract.State(isLoading = true))
        viewModelScope.launch {
            val schemesList = getSchemesUseCase.doWork(Unit)
            val schemeId = userPreferencesRepository.fetchInitialPreferences().schemeId
            // If no scheme has the saved schemeId, the error dialog is shown.
            val scheme = schemesList.firstOrNull { it.id == schemeId } ?: return@launch processError()
            val clothesEntityList = scheme.prepareClothes()
            // Each products request is awaited before the next clothes, but getImages starts its
            // own coroutine. Image work for several clothes can therefore overlap, and entries
            // reach data in the order they finish.
            for (clothes in clothesEntityList) {
                val responseDef = async { getProductsUseCase.doWork(clothes) }
                val products = responseDef.await()
                // After cancellation the response is dropped instead of processed.
                if (isActive) {
                    when (products) {
                        is Response.Success -> {
                            getImages(clothes, products.data.products.take(PRODUCTS_MAX_COUNT))
                        }
                        is Response.Error -> {
                            // An error response still adds the clothes with no products, so it
                            // counts toward the total.
                            getImages(clothes, listOf())
                        }
                        else -> processError()
                    }
                }
            }
        }
    }

    private suspend fun getImages(clothes: ClothesEntity, products: List<ProductEntity>) {
        viewModelScope.launch {
            var imageUrl: String
            var colorDifference: Double

            val list = products.map { product ->
                imageUrl = ""
                // Products whose colour was never measured keep this value, so the sort puts them
                // last.
                colorDifference = Double.MAX_VALUE
                val imageLinkResponseDef = async { getImageLinkUseCase.doWork(product.id.toString()) }
                val imageLinkResponse = imageLinkResponseDef.await()
                if (isActive) {
                    when (imageLinkResponse) {
                        is Response.Success -> {
                            val data = imageLinkResponse.data
                            imageUrl = data.cardImg
                            val request = imageRequestBuilder
                                .data(imageUrl)
                                .build()
                            val result = imageLoader.execute(request)
                            if (result is SuccessResult) {
                                // The cast assumes the loader returns a bitmap drawable for these
                                // pictures.
                                val bitmap = (result.drawable as BitmapDrawable).bitmap
                                val averageColor =
                                    MathColorHelper().getAverageColor(bitmap)
                                colorDifference = MathColorHelper()
                                    .mathDistance(averageColor, clothes.userColor)
                            } else println("Ошибочка получения картинки")
                        }
                        is Response.Error -> { processError() }
                        else -> { processError() }
                    }
                }
                ProductEntity(
                    product.id,
                    product.name,
                    product.brand,
                    product.pics,
                    imageUrl.getImagesList(product.pics),
                    colorDifference
                )
            }.sortedBy { product -> product.colorDistance }
                .toMutableList()
            // Выбираем рандомный элемент для переноса на первое место
            if (!list.isNullOrEmpty()) {
                // Example: for [a, b, c] with index 2 chosen, the list becomes [c, a, b]; the
                // others keep their colour order.
                val randomListIndex = (0..list.size - 1).random()
                val randomElementByIndex = list[randomListIndex]
                // Перемещаем его на первое место
                list.remove(randomElementByIndex)
                list.add(0, randomElementByIndex)
            }
            // Copies the current data and appends this clothes, so each finished clothes grows
            // data by one entry.
            val tempList: ArrayList<ClothesWithProductsImagesEntity> = arrayListOf()
            tempList.addAll(currentState.data)
            tempList.add(ClothesWithProductsImagesEntity(clothes, list))
            // Loading goes on until the capsule holds 15 clothes
            val isLoading = tempList.size < 15
            // Example: with 14 entries loading stays true; the 15th sets it false and triggers
            // saveCapsule.
            setState(CapsuleContract.State(isLoading, tempList))
            if (!isLoading) {
                saveCapsule(tempList)
            }
        }
    }

    /**
     * Also reached through the SaveCapsule action with a list from the screen.
     */
    private fun saveCapsule(data: List<ClothesWithProductsImagesEntity>) {
        viewModelScope.launch {
            dbRepository.insertCapsuleProducts(data)
        }
    }

    /**
     * Rereads the saved products and replaces the whole state with them.
     */
    private fun redrawCapsule() {
        GlobalScope.launch(Dispatchers.IO) {
            val list = dbRepository.getCapsuleProducts()
            setState(CapsuleContract.State(minimalData = list))
        }
    }

    /**
     * The stored capsule is deleted before the build starts, so fetchData will not find old
     * products afterwards.
     */
    private fun newCapsule() {
        GlobalScope.launch(Dispatchers.IO) {
            dbRepository.removeCapsule()
            prepareCapsule()
        }
    }

    /**
     * Used when the saved scheme is missing, when a products response is neither success nor
     * error, and when an image-link lookup fails. clearAllWorks runs before the screen receives
     * ShowError as a one-off effect.
     */
    private fun processError() {
        clearAllWorks()
        setEffect { CapsuleContract.Effect.ShowError }
    }
}
