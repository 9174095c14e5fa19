package app.media4;

import app.lifecycle2.Transformer;

public interface MediaComponent extends Transformer {
}
