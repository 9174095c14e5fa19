/*
 * Unchecked error naming a service class that the manifest must declare; the class is formatted
 * with its toString, which gives "class " plus the class name.
 */
package com.sellalin.zuzik.player.exception;

public class ServiceIsNotDeclaredInManifestException extends RuntimeException {

    public ServiceIsNotDeclaredInManifestException(Class<?> serviceClass) {
        super(String.format("Service '%s' must be declared in Manifest", serviceClass));
    }
}
