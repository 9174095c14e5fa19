/*
 * Groups three ParamConverter instances, each turning a different kind of key (device info, action
 * parameter, attribute) into a String.
 */
package app.analytics2;

import com.belnonex.evmelix.core.tracker.param.ParamConverter;

public interface ProviderSet {
    ParamConverter<app.session2.DeviceInfoProvider.DeviceInfoKey, String> getPrimary();
    ParamConverter<analytics3.ActionParameters.ParameterKey, String> getSecondary();
    ParamConverter<query.attributes.Attributes.AttributeKey, String> getFallback();
}
