/*
 * Supplies an Intent on demand, as ServiceBinder needs when binding.
 */
package app.service2;

import android.content.Intent;

public interface IntentSupplier {
    Intent createIntent();
}
