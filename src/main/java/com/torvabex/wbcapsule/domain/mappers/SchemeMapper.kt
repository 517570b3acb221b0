/*
 * Builds SchemeEntity items from DTOs, reading each nested color table through ColorTableMapper.
 */
package com.torvabex.wbcapsule.domain.mappers

import com.torvabex.wbcapsule.model.data.SchemeDto
import com.torvabex.wbcapsule.model.domain.SchemeEntity
import com.torvabex.wbcapsule.model.domain.SchemeType

object SchemeMapper : Mapper<List<SchemeDto>, List<SchemeEntity>> {
    override fun map(from: List<SchemeDto>): List<SchemeEntity> {
        return from.map {
            SchemeEntity(
                id = it.id!!,
                type = SchemeType.valueOf(it.type!!),
                colorTable = ColorTableMapper.map(it.colorTable!!)
            )
        }
    }
}
