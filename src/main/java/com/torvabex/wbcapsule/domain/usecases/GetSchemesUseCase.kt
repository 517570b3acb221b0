/*
 * Loads the color_scheme.json asset via JsonHelper, parses it with Gson into SchemeDto objects and
 * returns them converted by SchemeMapper.
 */
package com.torvabex.wbcapsule.domain.usecases

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvabex.wbcapsule.domain.UseCase
import com.torvabex.wbcapsule.domain.mappers.SchemeMapper
import com.torvabex.wbcapsule.model.data.SchemeDto
import com.torvabex.wbcapsule.model.domain.SchemeEntity
import com.torvabex.wbcapsule.utils.helpers.JsonHelper

internal class GetSchemesUseCase(private val jsonHelper: JsonHelper) : UseCase<Unit, List<SchemeEntity>> {
    override suspend fun doWork(data: Unit): List<SchemeEntity> {
        // TypeToken keeps the generic element type, so Gson builds SchemeDto items instead of
        // untyped maps.
        val listType = object : TypeToken<List<SchemeDto>>() {}.type
        val schemeDtoList: List<SchemeDto> =
            Gson().fromJson(jsonHelper.loadJSONFromAsset("color_scheme.json"), listType)
        return SchemeMapper.map(schemeDtoList)
    }
}
