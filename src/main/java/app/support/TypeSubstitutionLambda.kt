package app.support

import com.qualeren.sdk.internal.framework.database.BrandBinding
import descriptors.PageNavigator
import selection.ItemSelection
import settings.RawTypeSettings
import types.GetterCaller
import types.TypeNode
import types.PageNavigator as ClassDescriptorSource

/**
 * Computes the erased upper bound of [type]. The [attributes] get the default type of the
 * classifier behind [classDescriptorSource] and the raw flag read from [typeProvider].
 */
class TypeSubstitutionLambda(
  val context: BrandBinding,
  val type: PageNavigator,
  val attributes: FiltersAdapterFactory,
  val classDescriptorSource: ClassDescriptorSource,
  val typeProvider: ItemSelection,
) : () -> TypeNode {
  override fun invoke(): TypeNode {
    // Both casts throw ClassCastException on other types. The second copy is applied to the first,
    // so the result carries the default type (null without a descriptor) and the raw flag.
    return (context.upperBoundEraser as GetterCaller).erasedUpperBound(
      type,
      attributes
        .copy(defaultType = classDescriptorSource.descriptor()?.defaultType())
        .copy(isRaw = (typeProvider as RawTypeSettings).isRaw()),
    )
  }
}
