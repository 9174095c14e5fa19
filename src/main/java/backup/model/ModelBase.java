/*
 * Empty abstract base class; it declares no fields or methods.
 */
package backup.model;

public abstract class ModelBase
{
}
