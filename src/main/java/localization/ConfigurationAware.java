package localization;

/**
 * A context that tells registered listeners about configuration changes.
 */
public interface ConfigurationAware {
    void addConfigurationListener(ConfigurationListener listener);
}
