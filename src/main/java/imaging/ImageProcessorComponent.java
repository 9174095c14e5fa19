package imaging;

/**
 * The image-processing part of the scanner's screen component (ScreenComponent
 * getImageProcessorComponent). No caller in the tree reads a member of it, so it declares none.
 */
public interface ImageProcessorComponent {
}
