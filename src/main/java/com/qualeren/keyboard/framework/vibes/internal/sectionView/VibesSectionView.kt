package com.qualeren.keyboard.framework.vibes.internal.sectionView

/** A section of the vibes panels' section bar (recents, a category or a pack): [app.pack.BaseItem]. */
typealias VibesSectionView = app.pack.BaseItem

/** A named section (category or pack) of the section bar: [app.pack.NamedItem]. */
typealias TopicVibesSectionView = app.pack.NamedItem
