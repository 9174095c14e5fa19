package app.imagesource;

import qq.s_2;

import qq.t_2;

import qq.u;

/**
 * Image source whose stream completes at once without a value.
 */
public class EmptyImageSource implements ImageSource {
    private static final EmptyImageSource instance = new EmptyImageSource();

    public static EmptyImageSource getInstance() {
        return instance;
    }

    private EmptyImageSource() {
    }

    @Override
    public s_2 observe() {
        return s_2.E(new u() {
            @Override
            public void a(t_2 emitter) {
                // Skips completion if the subscriber is already gone.
                if (!emitter.f()) {
                    emitter.a();
                }
            }
        });
    }
}
