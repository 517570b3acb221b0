/*
 * Backend error kinds, with UNKNOWN as the catch-all.
 */
package com.torvabex.wbcapsule.model.domain

enum class BackendErrorType {

    ERROR_NOT_AUTHORIZED,

    ERROR_SERVICE_LOCKED,

    ERROR_BAD_REQUEST,

    ERROR_CONVERSION_NOT_FOUND,

    ERROR_BAD_PARAMS,

    ERROR_CHECKS_FAILED,

    ERROR_TOO_MANY_REQUESTS_TOO_EARLY,

    ERROR_INCORRECT_STATUS,

    ERROR_INCORRECT_OTP_CODE,

    ERROR_OTP_CODE_TIMEOUT,

    UNKNOWN;

    companion object {
        /**
         * Matches the exact, case-sensitive constant name. For example, "ERROR_BAD_PARAMS" returns
         * that constant, while "error_bad_params" returns UNKNOWN.
         */
        fun get(name: String): BackendErrorType {
            return values().find { it.name == name } ?: UNKNOWN
        }
    }
}
