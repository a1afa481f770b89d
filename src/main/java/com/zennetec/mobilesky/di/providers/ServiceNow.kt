package com.zennetec.mobilesky.di.providers

import javax.inject.Qualifier

/**
 * Qualifies the FirebaseApp the SDK owns, apart from the default and the push FirebaseApp.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceNow
