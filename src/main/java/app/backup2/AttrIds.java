package app.backup2;

/**
 * Fixed resource identifier constants for attributes.
 */
abstract public class AttrIds {
    // the backup screens' transitions (enter, exit, pop enter, pop exit); their numbers were anim ids, which
    // this build can't pin (aapt2 keeps the first type id for attr)
    public static final int attrMain = com.belnonex.evmelix.R.anim.fragment_slide_in_right;
    public static final int attrAlt = com.belnonex.evmelix.R.anim.no_animation;
    public static final int attrSmall = com.belnonex.evmelix.R.anim.no_animation;
    public static final int attrLarge = com.belnonex.evmelix.R.anim.fragment_slide_out_right;
}
