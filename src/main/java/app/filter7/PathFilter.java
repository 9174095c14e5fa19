package app.filter7;

import app.filter4.Predicate;

/**
 * Path predicate over strings, used for path tests within this package.
 */
public interface PathFilter extends Predicate<String> {
}
