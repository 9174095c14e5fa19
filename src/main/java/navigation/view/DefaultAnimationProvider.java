/*
 * Stateless AnimationProvider that answers every request with the no_animation resource and
 * ignores the indices passed for a switch. Its private constructor keeps INSTANCE as the sole
 * instance.
 */
package navigation.view;


import com.belnonex.evmelix.R;
import com.dorrero.develop.navigationview.list.AnimationProvider;

public class DefaultAnimationProvider implements AnimationProvider {
    public static final DefaultAnimationProvider INSTANCE = new DefaultAnimationProvider();
    private DefaultAnimationProvider() {}

    @Override
    public int singleViewAppearingAnimationResId() {
        return R.anim.no_animation;
    }

    @Override
    public int singleViewDisappearsAnimationResId() {
        return R.anim.no_animation;
    }

    @Override
    public AnimationBundle switchingBetweenViewsAnimationBundle(int fromIndex, int toIndex) {
        return AnimationBundle.createNoAnimation();
    }
}
