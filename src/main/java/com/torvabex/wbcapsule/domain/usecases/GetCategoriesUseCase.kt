/*
 * Reads categories.json through JsonHelper, parses it with Gson into CategoryDto objects and
 * converts them with CategoryMapper into CategoryEntity items; the Unit input is ignored.
 */
package com.torvabex.wbcapsule.domain.usecases

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.mappers.CategoryMapper
import com.torvabex.wbcapsule.model.data.CategoryDto
import com.torvabex.wbcapsule.model.domain.CategoryEntity
import com.torvabex.wbcapsule.utils.helpers.JsonHelper

class GetCategoriesUseCase(private val jsonHelper: JsonHelper) :
    UseCase<Unit, List<CategoryEntity>> {

    /**
     * Unlike the network use cases there is no try block, so a load or parse failure propagates to
     * the caller.
     */
    override suspend fun doWork(data: Unit): List<CategoryEntity> {
        val jsonFileString = jsonHelper.loadJSONFromAsset("categories.json")
        val gson = Gson()
        val listType = object : TypeToken<List<CategoryDto>>() {}.type
        val categories: List<CategoryDto> = gson.fromJson(jsonFileString, listType)
        return CategoryMapper.map(categories)
    }
}
