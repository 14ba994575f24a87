/*
 * Runtime-retained marker annotation with no members, so only its presence matters.
 */
package com.brimeto.base.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class Poko
