/*
 * Module that builds item stores by pairing two filter singletons with a shared ImageRequest and
 * ImageSpec. The four methods differ only in which filters they pick and, for createLocalStore, in
 * returning an EntityItemViewBinder.
 */
package app.di4;

import app.fileitem.EntityItemViewBinder;
import app.filter.AlwaysFilter;
import app.filter.EnabledFilter;
import app.filter10.AcceptAllFilter;
import app.filter10.RejectAllFilter;
import app.image.ImageRequest;
import app.itemstore.FilteredStore;
import ui.image.ImageSpec;

public class StoreBuilder {
    FilteredStore createFirstStore(ImageRequest imageRequest, ImageSpec imageSpec) {
        return new FilteredStore(AcceptAllFilter.getInstance(), AlwaysFilter.getInstance(), imageRequest, imageSpec);
    }

    FilteredStore createSecondStore(ImageRequest imageRequest, ImageSpec imageSpec) {
        // Differs from createThirdStore only in using EnabledFilter instead of AlwaysFilter as the
        // second filter.
        return new FilteredStore(RejectAllFilter.getInstance(), EnabledFilter.getInstance(), imageRequest, imageSpec);
    }

    FilteredStore createThirdStore(ImageRequest imageRequest, ImageSpec imageSpec) {
        return new FilteredStore(RejectAllFilter.getInstance(), AlwaysFilter.getInstance(), imageRequest, imageSpec);
    }

    /**
     * Uses the same filter pair as createFirstStore, but returns an EntityItemViewBinder rather
     * than a FilteredStore.
     */
    EntityItemViewBinder createLocalStore(ImageRequest imageRequest, ImageSpec imageSpec) {
        return new EntityItemViewBinder(AcceptAllFilter.getInstance(), AlwaysFilter.getInstance(), imageRequest, imageSpec);
    }
}
