/*
 * Abstract base that implements ResourceLimits but adds nothing, so subclasses such as
 * ExtendedConfig must supply its methods.
 */
package app.config3;

import app.limits2.ResourceLimits;

public abstract class BaseResourceConfig implements ResourceLimits {
}
