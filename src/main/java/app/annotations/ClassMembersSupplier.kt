package app.annotations

import scopes.KindFilter
import scopes.NameFilters
import types.PageNavigator

/** Supplies all contributed members of [owner] for kind 0, otherwise the supertypes of its class. */
class ClassMembersSupplier(val owner: ClassMemberScope, val kind: Int) : () -> Collection<Any> {
  /**
   * Any kind other than 0 yields supertypes; that cast throws unless the constructor is a
   * PageNavigator.
   */
  override operator fun invoke(): Collection<Any> = when (kind) {
    0 -> owner.contributedDescriptors(KindFilter.ALL, NameFilters.ALL)
    else -> (owner.classDescriptor.typeConstructor() as PageNavigator).supertypes()
  }
}
