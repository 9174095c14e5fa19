package io.gallero.sdk.exceptions.base

/**
 * Base for errors raised when a model asset module is absent from the build; the message names the
 * artifact io.gallero:<moduleName> so the missing dependency can be added.
 */
abstract class GradleDependencyException(dependencyName: String, moduleName: String): RuntimeException(
    "Can't get $dependencyName. Please, check that you added the dependency on io.gallero:$moduleName:VERSION into build.gradle file of the project"
)
