/*
 * Describes an image overlay by its drawable resource id, in one of two forms. The first is the
 * shared NoOverlay.NONE, whose id is 0. The second is SizedOverlay, a square overlay whose width
 * and height both equal the size given to it. SizedOverlay behaves as a value type: equality and
 * hashing use only resId and size. That is enough, because width and height are copies of size.
 */
package app.image;

public interface OverlaySize {

    int getResId();


    final class NoOverlay implements OverlaySize {

        public static final NoOverlay NONE = new NoOverlay();

        /**
         * The private constructor keeps NONE as the only instance, so comparing against NONE by
         * identity works.
         */
        private NoOverlay() {
        }

        @Override
        public int getResId() {
            return 0;
        }
    }

    final class SizedOverlay implements OverlaySize {

        private final int resId;
        private final int width;
        private final int height;
        private final int size;

        public SizedOverlay(int resId, int size) {
            this.resId = resId;
            this.size = size;
            this.width = size;
            this.height = size;
        }

        @Override
        public int getResId() {
            return resId;
        }

        public final int getHeight() {
            return height;
        }

        public final int getWidth() {
            return width;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SizedOverlay)) return false;
            SizedOverlay that = (SizedOverlay) other;
            if (this.resId != that.resId) return false;
            return this.size == that.size;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the int itself. For example, resId 5 and size 10 give
            // 31*5+10 = 165. Equal overlays share resId and size, so their hashes match.
            return 31 * Integer.hashCode(resId) + Integer.hashCode(size);
        }

        @Override
        public String toString() {
            return "ImageLoaderOverlay(resId=" + resId + ", size=" + size + ")";
        }
    }
}
