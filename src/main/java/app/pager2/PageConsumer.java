/*
 * Callback that receives one value of its type parameter.
 */
package app.pager2;

public interface PageConsumer<PageFormat> {
    void accept(PageFormat format);
}
