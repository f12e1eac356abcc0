/*
 * Gives the component registry the name its remove-ads callers use.
 */
package cl

typealias RemoveAdsComponentHolder = components.ComponentRegistry
