package app.imagesource;

import qq.s_2;

public interface ImageSource {
    s_2 observe();
}
