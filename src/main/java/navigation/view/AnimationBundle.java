/*
 * Pairs two animation resource ids for a view switch, enter for the incoming view and exit for the
 * outgoing one.
 */
package navigation.view;


import com.belnonex.evmelix.R;
public class AnimationBundle {
    final int enterAnimationResId, exitAnimationResId;

    public AnimationBundle(int enterAnimation, int exitAnimation) {
        this.enterAnimationResId = enterAnimation;
        this.exitAnimationResId = exitAnimation;
    }

    public static AnimationBundle createNoAnimation() {
        return new AnimationBundle(R.anim.no_animation, R.anim.no_animation);
    }
}
