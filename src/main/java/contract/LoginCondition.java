package contract;

/**
 * Tells whether the login screen may be skipped and the user routed on at once.
 */
public interface LoginCondition {
    Boolean invoke();
}
