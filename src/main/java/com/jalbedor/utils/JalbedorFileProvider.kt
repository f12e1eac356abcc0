/*
 * Subclasses the AndroidX FileProvider unchanged, giving it a separate class name.
 */
package com.jalbedor.utils

import androidx.core.content.FileProvider

class JalbedorFileProvider : FileProvider()
