/*
 * Declares no methods, so extending it adds nothing to ApplicationComponent.
 */
package com.belnonex.evmelix.dependency_injection.components;

public interface FlavorDependentComponent {
}
