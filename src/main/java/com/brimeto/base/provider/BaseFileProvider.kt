/*
 * Subclasses FileProvider unchanged, giving the app its own provider class to declare.
 */
package com.brimeto.base.provider

import androidx.core.content.FileProvider

class BaseFileProvider : FileProvider()
