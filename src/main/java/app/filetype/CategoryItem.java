package app.filetype;

import app.callbacks2.SingleProvider;

/**
 * A single provider that yields a FileCategory.
 */
public interface CategoryItem extends SingleProvider<FileCategory>
{

}
