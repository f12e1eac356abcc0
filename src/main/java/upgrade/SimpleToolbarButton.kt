/*
 * Gives UpgradeFeature a second name, SimpleToolbarButton, in this package.
 */
package upgrade

typealias SimpleToolbarButton = UpgradeFeature
