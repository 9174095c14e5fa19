package app.backup2;

/**
 * Fixed resource identifier constants for attributes.
 */
abstract public class AttrIds {
    public static final int attrMain = 2130771983;
    public static final int attrAlt = 2130771984;
    public static final int attrSmall = 2130771985;
    public static final int attrLarge = 2130771986;
}
