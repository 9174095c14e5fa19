/*
 * Holds the grid column counts for portrait and landscape together with a thumbnail size derived
 * from the real screen size. The Builder picks the column counts, using the override values only
 * on large screens. It then divides the screen's short side by the portrait columns and its long
 * side by the landscape columns, and keeps the larger result, capped by maxSize when one is set.
 */
package app.filelist.layout;

import android.content.Context;
import android.graphics.Point;

import app.display2.DefaultScreenQuery;
import com.belnonex.evmelix.core.utils.thumbnails.RawThumbnailSize;

public class ThumbnailGridSize {
    private final com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize size;
    private final int columnsPortrait;
    private final int columnsLandscape;

    public int getColumnsLandscape() {
        return columnsLandscape;
    }

    public int getColumnsPortrait() {
        return columnsPortrait;
    }

    public com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize getSize() {
        return size;
    }

    private ThumbnailGridSize(com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize size, int columnsPortrait, int columnsLandscape) {
        this.size = size;
        this.columnsPortrait = columnsPortrait;
        this.columnsLandscape = columnsLandscape;
    }

    public static class Builder {
        private float density = 1.f;
        /**
         * -1 means that no value was given for maxSize or for either override; any other value is
         * used as is.
         */
        private int maxSize = -1;
        private int portraitColumns = 2;
        private int portraitColumnsOverride = -1;
        private int landscapeColumns = 4;
        private int landscapeColumnsOverride = -1;

        private com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize computeSize(Context context, DefaultScreenQuery screenQuery,
                                                         float density, int maxSize,
                                                         int portraitColumns, int landscapeColumns) {
            Point screenSize = screenQuery.getRealScreenSize(context);
            // For a 1080 by 1920 screen with 2 portrait and 4 landscape columns, sz1 is 540 and
            // sz2 is 480, so size is 540, or 400 with a maxSize of 400. A column count of zero
            // makes this division throw ArithmeticException.
            int sz1 = Math.min(screenSize.x, screenSize.y) / portraitColumns;
            int sz2 = Math.max(screenSize.x, screenSize.y) / landscapeColumns;
            int size;

            if (maxSize != -1) {
                size = Math.min(maxSize, Math.max(sz1, sz2));
            } else {
                size = Math.max(sz1, sz2);
            }

            // The second value is size divided by density and truncated; with the builder's
            // density of 1, both values are equal.
            return new RawThumbnailSize(size, (int) (size / density));
        }

        public ThumbnailGridSize build(Context context) {
            DefaultScreenQuery screenQuery = new DefaultScreenQuery();
            boolean largeScreen = screenQuery.isLargeScreen(context);
            // overrides only apply on large screens
            int portraitColumns = largeScreen && portraitColumnsOverride != -1 ? portraitColumnsOverride : this.portraitColumns;
            int landscapeColumns = largeScreen && landscapeColumnsOverride != -1 ? landscapeColumnsOverride : this.landscapeColumns;
            // Size is computed from the resolved counts, so an override on a large screen also
            // changes it: 3 portrait columns on a short side of 1200 give an sz1 of 400.
            com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize size = computeSize(context, screenQuery, density, maxSize, portraitColumns, landscapeColumns);

            return new ThumbnailGridSize(size, portraitColumns, landscapeColumns);
        }

        public Builder landscapeColumns(int landscapeColumns) {
            this.landscapeColumns = landscapeColumns;
            return this;
        }

        public Builder landscapeColumnsOverride(int landscapeColumnsOverride) {
            this.landscapeColumnsOverride = landscapeColumnsOverride;
            return this;
        }

        public Builder portraitColumnsOverride(int portraitColumnsOverride) {
            this.portraitColumnsOverride = portraitColumnsOverride;
            return this;
        }

        public Builder portraitColumns(int portraitColumns) {
            this.portraitColumns = portraitColumns;
            return this;
        }

        public Builder maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }
    }
}
