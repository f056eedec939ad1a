package com.cytavel.thirdpartyauth.annotation

/**
 * Names the auth platform a BasePlatform subclass handles; ThirdPartyAuthApi reads it at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ThirdPartyAuthService(val name: String)
