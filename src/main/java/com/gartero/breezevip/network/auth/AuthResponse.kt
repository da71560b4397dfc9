package com.gartero.breezevip.network.auth

/**
 * 認證 API 包裝回應：外層 {code, message, data}。
 * code 為「0000」時視為成功。
 */
data class AuthResponse<T>(
    val code: String = "",
    val message: String,
    val data: T?
) {
    /**
     * Only exact "0000" succeeds; any other code, even empty, fails.
     */
    fun isSuccess(): Boolean = code == "0000"
}
