package overloads

/**
 * The type whose null picks one constructor of the injectors (MemberInjector, InjectorFactory,
 * ThemesInjector) among their overloads; no instance is made.
 */
class OverloadTag private constructor()
