/*
 * Works out a grid layout's column counts and thumbnail size for the current device. Builder
 * collects optional settings, each holding a default or the UNSPECIFIED marker. build reads the
 * screen through ScreenConfiguration and swaps in the large-screen column counts when the screen
 * is large and those counts were set. It then sizes a thumbnail to fill a column in whichever
 * orientation gives the wider cell. The resulting GridModeConfig cannot be changed after
 * construction.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params;

import android.content.Context;
import android.graphics.Point;

import com.belnonex.evmelix.core.utils.ScreenConfiguration;
import com.belnonex.evmelix.core.utils.thumbnails.RawThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public class GridModeConfig {
    private final ThumbnailSize thumbnailSize;
    private final int portraitColumnCount;
    private final int landscapeColumnCount;

    private GridModeConfig(ThumbnailSize thumbnailSize,
                           int portraitColumnCount,
                           int landscapeColumnCount) {
        this.thumbnailSize = thumbnailSize;
        this.portraitColumnCount = portraitColumnCount;
        this.landscapeColumnCount = landscapeColumnCount;
    }

    public ThumbnailSize getThumbnailSize() {
        return thumbnailSize;
    }

    public int getPortraitColumnCount() {
        return portraitColumnCount;
    }

    public int getLandscapeColumnCount() {
        return landscapeColumnCount;
    }

    public static class Builder {

        /**
         * Marks a setting as not given; passing -1 to a setter has the same effect as never
         * calling it.
         */
        private static final int UNSPECIFIED = -1;

        private static final float DEFAULT_THUMBNAIL_ASPECT_RATIO = 1f;

        private static final int DEFAULT_PORTRAIT_COLUMN_COUNT = 2;
        private static final int DEFAULT_LANDSCAPE_COLUMN_COUNT = 4;

        private float thumbnailAspectRatio = DEFAULT_THUMBNAIL_ASPECT_RATIO;
        /**
         * Left UNSPECIFIED, the thumbnail width is limited only by the column width.
         */
        private int thumbnailMaxWidth = UNSPECIFIED;

        private int portraitColumnCount = DEFAULT_PORTRAIT_COLUMN_COUNT;
        /**
         * Applies only on large screens and only when set; otherwise portraitColumnCount is used
         * there too.
         */
        private int largePortraitColumnCount = UNSPECIFIED;

        private int landscapeColumnCount = DEFAULT_LANDSCAPE_COLUMN_COUNT;
        private int largeLandscapeColumnCount = UNSPECIFIED;

        public Builder setThumbnailAspectRatio(float aspectRatio) {
            this.thumbnailAspectRatio = aspectRatio;
            return this;
        }

        public Builder setThumbnailMaxWidth(int maxWidth) {
            this.thumbnailMaxWidth = maxWidth;
            return this;
        }

        public Builder setPortraitColumnCount(int columnCount) {
            this.portraitColumnCount = columnCount;
            return this;
        }

        public Builder setLargePortraitColumnCount(int columnCount) {
            this.largePortraitColumnCount = columnCount;
            return this;
        }

        public Builder setLandscapeColumnCount(int columnCount) {
            this.landscapeColumnCount = columnCount;
            return this;
        }

        public Builder setLargeLandscapeColumnCount(int columnCount) {
            this.largeLandscapeColumnCount = columnCount;
            return this;
        }

        /**
         * A new ScreenConfiguration is queried on each call, so the result reflects the screen
         * only as it is at the time of that call.
         */
        public GridModeConfig build(Context context) {
            ScreenConfiguration screenConfiguration = new ScreenConfiguration();

            int portraitColumnCount = this.portraitColumnCount;
            int landscapeColumnCount = this.landscapeColumnCount;

            // The large-screen overrides are applied before sizing, so the thumbnail matches the
            // column count actually used.
            if (screenConfiguration.large(context)) {
                if (this.largePortraitColumnCount != UNSPECIFIED) {
                    portraitColumnCount = this.largePortraitColumnCount;
                }
                if (this.largeLandscapeColumnCount != UNSPECIFIED) {
                    landscapeColumnCount = this.largeLandscapeColumnCount;
                }
            }

            ThumbnailSize thumbnailSize = calculateThumbnailSize(
                    context,
                    screenConfiguration,
                    thumbnailAspectRatio,
                    thumbnailMaxWidth,
                    portraitColumnCount,
                    landscapeColumnCount);

            return new GridModeConfig(
                    thumbnailSize,
                    portraitColumnCount,
                    landscapeColumnCount);
        }

        /**
         * Width is the larger of the two cell widths, capped by maxWidth when one is given; height
         * is width divided by aspectRatio. For a 1080x1920 screen with 2 portrait and 4 landscape
         * columns, the cells are 540 and 480, so the width is 540. With maxWidth 400 the width
         * becomes 400, and an aspect ratio of 1.5 then gives a height of 266.
         */
        private ThumbnailSize calculateThumbnailSize(
                Context context,
                ScreenConfiguration screenConfiguration,
                float aspectRatio,
                int maxWidth,
                int portraitColumnCount,
                int landscapeColumnCount) {

            Point screenSize = screenConfiguration.realSize(context);

            // Divides the short side by the portrait columns and the long side by the landscape
            // columns, so the result does not depend on the current orientation; a column count of
            // zero throws ArithmeticException here.
            int portraitSize = Math.min(screenSize.x, screenSize.y) / portraitColumnCount;
            int landscapeSize = Math.max(screenSize.x, screenSize.y) / landscapeColumnCount;

            int thumbnailSize;

            if (maxWidth != UNSPECIFIED) {
                thumbnailSize = Math.min(maxWidth, Math.max(portraitSize, landscapeSize));
            } else {
                thumbnailSize = Math.max(portraitSize, landscapeSize);
            }

            // The int cast truncates the height toward zero.
            return new RawThumbnailSize(thumbnailSize, (int) (thumbnailSize / aspectRatio));
        }
    }
}
