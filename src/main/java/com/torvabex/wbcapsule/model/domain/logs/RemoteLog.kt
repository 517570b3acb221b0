/*
 * One log entry with every field as text; tag and throwable may be null.
 */
package com.torvabex.wbcapsule.model.domain.logs

data class RemoteLog(
	val priority: String,
	val tag: String?,
	val message: String,
	val throwable: String?,
	val time: String
)
