package app.media4;

import app.functional.Transformer;

public interface MediaScope extends Transformer {
}
