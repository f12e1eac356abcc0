package com.qualeren.keyboard.inputmethod.annotations;

/**
 * Marks a member that is looked up by reflection or from resources, so it must keep its name.
 */
public @interface ExternallyReferenced {
}
