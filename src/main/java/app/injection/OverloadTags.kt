package app.injection

// The types whose nulls pick one constructor of InjectorFactory, MemberInjector and ThemesInjector
// among their overloads (each constructor fixes the injector's index); no instance is made.

class SelectionState private constructor()

class ModuleContainer private constructor()

class FilterViewHolder private constructor()

class AutoClearedValue private constructor()

class ThemeListItem private constructor()

class FilterBindingComponent private constructor()

class PagerVariant private constructor()

class StepVariant private constructor()

class SuccessVariant private constructor()

class WallpaperVariant private constructor()

class ThemesLayoutListener private constructor()
