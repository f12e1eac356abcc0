/*
 * Wraps a list-producing function as an annotation container whose list is built on first access
 * and cached. Name lookups go through shared default helpers given this container, while the
 * emptiness check and iteration read the cached list directly.
 */
package app.annotations

import annotated.AnnotationContainer
import annotated.AnnotationEntry
import common.findAnnotationDefault
import common.getValue
import common.hasAnnotationDefault
import names.QualifiedName
import storage.LazyValue
import storage.LockingStorageProvider
import storage.StorageProvider

/** Annotations whose list is computed once, on first use, through the storage provider. */
open class LazyAnnotations(
  storageManager: StorageProvider,
  annotations: () -> List<AnnotationEntry>,
) : AnnotationContainer {
  /**
   * The cast fails unless the given provider is a locking one.
   */
  private val annotations by LazyValue(storageManager as LockingStorageProvider, annotations)

  final override fun findAnnotation(fqName: QualifiedName): AnnotationEntry? {
    return findAnnotationDefault(this, fqName)
  }

  override fun isEmpty(): Boolean {
    return annotations.isEmpty()
  }

  final override fun iterator(): Iterator<AnnotationEntry> {
    return annotations.iterator()
  }

  final override fun hasAnnotation(fqName: QualifiedName): Boolean {
    return hasAnnotationDefault(this, fqName)
  }
}
