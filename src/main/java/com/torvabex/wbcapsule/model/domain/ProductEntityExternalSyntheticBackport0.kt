package com.torvabex.wbcapsule.model.domain
