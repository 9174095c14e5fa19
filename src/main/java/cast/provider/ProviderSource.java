/*
 * Contract for something that hands out a provider wrapped in an Optional, which may be empty.
 */
package cast.provider;

import com.annimon.stream.Optional;

public interface ProviderSource {

    Optional getProvider();

}
