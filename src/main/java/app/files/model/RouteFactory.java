/*
 * Marker interface that adds no members to ViewModelBinder.
 */
package app.files.model;

import app.di3.ViewModelBinder;

public interface RouteFactory extends ViewModelBinder
{
}
