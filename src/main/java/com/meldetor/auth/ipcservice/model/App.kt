/*
 * Pairs a package name with its SHA-256 certificate fingerprints; both may be null.
 */
package com.meldetor.auth.ipcservice.model

data class App(
    val package_name: String?,
    val sha256_cert_fingerprints: List<String>?,
)
