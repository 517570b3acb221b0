/*
 * Unit checks of the helpers the screens depend on. They run under Robolectric so that Bitmap,
 * Color and DataStore work. Each test builds its subject directly rather than through an activity:
 * ErrorMapper over the app's Retrofit instance, a CacheRepository subclass over a fresh
 * CacheStorageImpl, the colour helper, the image link extension, the response mappers and the
 * preferences repository.
 */
package com.torvabex.wbcapsule

import android.graphics.Bitmap
import android.graphics.Color
import com.google.gson.Gson
import com.torvabex.wbcapsule.data.remote.ApiClient
import com.torvabex.wbcapsule.data.repository.cache.CacheRepository
import com.torvabex.wbcapsule.data.repository.cache.CacheStorageImpl
import com.torvabex.wbcapsule.di.modules.AppModule
import com.torvabex.wbcapsule.domain.cache.CacheStorage
import com.torvabex.wbcapsule.domain.mappers.BrandMapper
import com.torvabex.wbcapsule.domain.mappers.ErrorMapper
import com.torvabex.wbcapsule.domain.mappers.ImageLinkMapper
import com.torvabex.wbcapsule.domain.mappers.ProductMapper
import com.torvabex.wbcapsule.domain.mappers.room.CategoryBrandsMapper
import com.torvabex.wbcapsule.domain.repositories.UserPreferences
import com.torvabex.wbcapsule.domain.repositories.UserPreferencesRepository
import com.torvabex.wbcapsule.model.data.ImageLinkDto
import com.torvabex.wbcapsule.model.data.responses.GetBrandsResponse
import com.torvabex.wbcapsule.model.data.responses.GetProductsResponse
import com.torvabex.wbcapsule.model.domain.BackendErrorType
import com.torvabex.wbcapsule.model.domain.ColorType
import com.torvabex.wbcapsule.model.domain.ErrorEntity
import com.torvabex.wbcapsule.model.domain.SchemeType
import com.torvabex.wbcapsule.utils.getImagesList
import com.torvabex.wbcapsule.utils.helpers.MathColorHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Rules the jobs rest on: error mapping, cache, colour maths, image links, mappers, preferences.
 * Extends AppTest only so that the app's remote log tree posts to the loopback stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RulesTest : AppTest() {

    /**
     * Builds the HttpException that Retrofit throws for a non-2xx response, with the given status
     * and a body of no media type, for ErrorMapper to read.
     */
    private fun http(code: Int, body: String) =
        HttpException(retrofit2.Response.error<Any>(code, body.toResponseBody(null)))

    @Test
    fun errorMapperMapsStatusesAndThrowables() {
        val mapper = ErrorMapper(ApiClient().retrofit)
        val body = """{"code":"ERROR_BAD_PARAMS","message":"m","failedChecks":{"f":{"code":"1"}}}"""
        for (code in listOf(400, 404)) assertEquals(code, (mapper.map(http(code, body)) as ErrorEntity.HttpError).errorCode)
        // For these five statuses the body is parsed: code becomes the enum, message the text, and
        // the keys of failedChecks the set of failed fields.
        for (code in listOf(422, 423, 412, 417, 425)) {
            val e = mapper.map(http(code, body)) as ErrorEntity.BackendError
            assertEquals(listOf(code, BackendErrorType.ERROR_BAD_PARAMS, "m", setOf("f")),
                listOf(e.errorCode, e.errorType, e.errorMsg, e.failedChecks.keys))
        }
        // An unknown code falls back to UNKNOWN. With no message field present, the error field
        // supplies the text.
        val fallback = mapper.map(http(422, """{"code":"X","error":"e"}""")) as ErrorEntity.BackendError
        assertEquals(BackendErrorType.UNKNOWN to "e", fallback.errorType to fallback.errorMsg)
        // An empty body and a literal JSON null both give UnknownError instead of a BackendError.
        assertEquals(ErrorEntity.UnknownError, mapper.map(http(422, "")))
        assertEquals(ErrorEntity.UnknownError, mapper.map(http(422, "null")))
        // The 5xx codes listed here map to ServerError and 403 to UnAuthorisedError. The other
        // statuses tried, such as 401, give UnknownError.
        for (code in listOf(500, 502, 503, 504)) assertEquals(ErrorEntity.ServerError, mapper.map(http(code, body)))
        assertEquals(ErrorEntity.UnAuthorisedError, mapper.map(http(403, body)))
        for (code in listOf(401, 409, 418)) assertEquals(ErrorEntity.UnknownError, mapper.map(http(code, body)))
        // Throwables that are not an HttpException map by their type, and a ServerError passed in
        // comes back unchanged.
        assertEquals(ErrorEntity.SocketTimeoutError, mapper.map(SocketTimeoutException()))
        assertEquals(ErrorEntity.CancelError, mapper.map(CancellationException("c")))
        assertEquals(ErrorEntity.UnknownError, mapper.map(IOException()))
        assertEquals(ErrorEntity.ServerError, mapper.map(ErrorEntity.ServerError))
    }

    /**
     * Subclassed only to reach withCache from the test. The default ttl is the repository's own
     * TTL_IN_MILLISECONDS.
     */
    private class Repo(storage: CacheStorage) : CacheRepository(storage) {
        suspend fun <T> get(key: String, ttl: Long = TTL_IN_MILLISECONDS, action: suspend () -> T) =
            withCache(key, ttl, action)
    }

    @Test
    fun cacheServesFreshEntriesUnderOneMutex() = runBlocking {
        val storage = CacheStorageImpl()
        storage["k"] = 1
        // The second argument is the maximum age in milliseconds: the new entry is within 60 000
        // but too old for -1.
        assertEquals(1, storage.get<Int>("k", 60_000))
        assertNull(storage.get<Int>("k", -1))
        assertNull("an expired entry is removed", storage.get<Int>("k", Long.MAX_VALUE))

        val repo = Repo(storage)
        var running = 0
        var overlapped = false
        var calls = 0
        // Counts calls and flags any moment when two bodies run at once. runBlocking keeps every
        // coroutine on one thread, so the counters need no locking, and only the suspension at
        // delay could let bodies interleave.
        suspend fun work(value: String): String {
            calls++; running++; overlapped = overlapped || running > 1
            delay(50); running--
            return value
        }
        // Three concurrent requests are made: a, b, then a again. Without the mutex, a and b would
        // overlap during their 50 ms delays. With it they run one after another, and the second a
        // is served from the cache, so only two bodies run and a2 receives A, not A2.
        val a = async { repo.get("a") { work("A") } }
        val b = async { repo.get("b") { work("B") } }
        val a2 = async { repo.get("a") { work("A2") } }
        assertEquals(listOf("A", "B", "A"), listOf(a.await(), b.await(), a2.await()))
        assertEquals(false, overlapped)
        assertEquals(2, calls)
        // A ttl of -1 makes the cached value too old, so the action runs again.
        assertEquals("fresh", repo.get("a", ttl = -1) { "fresh" })
        var nullCalls = 0
        // A null result is not cached, so both calls run the action.
        repeat(2) { repo.get<String?>("n") { nullCalls++; null } }
        assertEquals(2, nullCalls)
    }

    @Test
    fun mathColorHelperMeasuresAveragesAndPicksTheShopColour() {
        val helper = MathColorHelper()
        // Pins the helper's own formula: the plain RGB Euclidean distance would have a square of 3
        // × 255² = 195075, not 584970.
        assertEquals(Math.sqrt(584970.0), helper.mathDistance(Color.BLACK, Color.WHITE), 1e-9)
        // Alpha is ignored: 0x10FF0000 differs from opaque red only in alpha and measures 0.
        assertEquals(0.0, helper.mathDistance(0x10FF0000, Color.RED), 0.0)
        // checkWbColor snaps a colour to the nearest shop colour: near-red to RED, a greenish
        // mid-gray to GRAY, and #b0c4de to LIGHT_BLUE.
        assertEquals(ColorType.RED, helper.checkWbColor(Color.rgb(240, 10, 10)))
        assertEquals(ColorType.GRAY, helper.checkWbColor(Color.rgb(120, 130, 125)))
        assertEquals(ColorType.LIGHT_BLUE, helper.checkWbColor(Color.parseColor("#b0c4de")))

        // Only the central window (x 90..109, y 45..54) counts; its white half adds no colour.
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // The blue background lies outside the window, so blue averages 0. The window's 20 columns
        // are 10 white and 10 red, which gives 255 × 10 / 20 = 127.5, truncated to 127.
        bitmap.eraseColor(Color.BLUE)
        for (y in 40 until 60) for (x in 80 until 120) bitmap.setPixel(x, y, if (x < 100) Color.WHITE else Color.RED)
        assertEquals(Color.rgb(127, 0, 0), helper.getAverageColor(bitmap))
    }

    @Test
    fun imagesListNumbersLinksBesideTheGivenOne() {
        // The number in the last path segment is replaced by 1 up to the count, whatever it was: 5
        // in the input yields 1, 2 and 3.
        assertEquals(
            listOf("http://127.0.0.1/img/7/1.jpg", "http://127.0.0.1/img/7/2.jpg", "http://127.0.0.1/img/7/3.jpg"),
            "http://127.0.0.1/img/7/5.jpg".getImagesList(3)
        )
        // An empty link or a count of 0 gives an empty list.
        assertEquals(emptyList<String>(), "".getImagesList(3))
        assertEquals(emptyList<String>(), "http://127.0.0.1/img/7/5.jpg".getImagesList(0))
    }

    @Test
    fun mappersHandleMissingFields() {
        val gson = Gson()
        val products = ProductMapper.map(gson.fromJson(
            """{"total":2,"products":[{"id":1,"name":"a","brand":"b"},{"id":2,"name":"c","brand":"d","pics":9}]}""",
            GetProductsResponse::class.java))
        // A missing pics field becomes 0, and 9 comes out as 5.
        assertEquals(listOf(0, 5), products.products.map { it.pics })
        val brands = BrandMapper.map(gson.fromJson("""{"total":1,"items":[{"id":3,"name":"n","count":2}]}""",
            GetBrandsResponse::class.java))
        // isSelected is absent from the response and starts as false.
        assertEquals(false, brands.items.single().isSelected)
        // Each input lacks a field the mappers require: a product id, a brand count, the total, or
        // the image link's fields. Each must throw NullPointerException instead of giving a partly
        // filled object.
        for (broken in listOf<() -> Any>(
            { ProductMapper.map(gson.fromJson("""{"total":1,"products":[{"name":"a","brand":"b"}]}""", GetProductsResponse::class.java)) },
            { BrandMapper.map(gson.fromJson("""{"total":1,"items":[{"id":3,"name":"n"}]}""", GetBrandsResponse::class.java)) },
            { BrandMapper.map(gson.fromJson("""{"items":[]}""", GetBrandsResponse::class.java)) },
            { ImageLinkMapper.map(gson.fromJson("{}", ImageLinkDto::class.java)) },
        )) assertTrue(runCatching(broken).exceptionOrNull() is NullPointerException)
        assertNull(CategoryBrandsMapper.map(null))
        // Round trip through the Room form, from domain to stored and back. Afterwards the single
        // brand reads as selected, though it went in unselected.
        val stored = CategoryBrandsMapper.map(CategoryBrandsMapper.map(
            com.torvabex.wbcapsule.model.domain.CategoryBrands("bag", brands.items)))
        assertEquals(true, stored!!.brands.single().isSelected)
    }

    @Test
    fun preferencesDefaultToNoneAndZero() = runBlocking {
        // Builds the real DataStore through AppModule, so the first read returns the defaults.
        val repository = UserPreferencesRepository(AppModule(app).providePreferencesDataStore())
        assertEquals(UserPreferences(SchemeType.NONE, 0), repository.fetchInitialPreferences())
        // Updating the scheme type leaves the scheme id at 0.
        repository.updateSchemeType(SchemeType.WARM)
        assertEquals(UserPreferences(SchemeType.WARM, 0), repository.fetchInitialPreferences())
    }
}
