package com.torvabex.wbcapsule.domain.repositories

import com.torvabex.wbcapsule.model.domain.SchemeType

// Модель для хранения настроек пользователя
data class UserPreferences(
    val schemeType: SchemeType,
    val schemeId: Int
)
