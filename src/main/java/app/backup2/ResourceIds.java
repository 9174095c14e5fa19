package app.backup2;

import com.belnonex.evmelix.R;

/**
 * Each constant is a compile-time int, so its value is copied into the code that reads it;
 * changing a value here means every caller that refers to it must be rebuilt as well.
 */
public abstract class ResourceIds {

    // Resource ids
    public static final int resA = 2131886374;
    public static final int resA0 = 2131886534;
    public static final int resA1 = 2131888053;
    public static final int resB = 2131886377;
    public static final int resB0 = 2131886632;
    public static final int resB1 = 2131888058;
    public static final int resC = 2131886378;
    public static final int resC0 = 2131886647;
    public static final int resC1 = 2131888059;
    public static final int resD = 2131886379;
    public static final int resD0 = 2131886744;
    public static final int resD1 = 2131888060;
    public static final int resE = 2131886384;
    public static final int resE0 = 2131886745;
    public static final int resE1 = 2131888062;
    public static final int resF = 2131886386;
    public static final int resF0 = 2131886746;
    public static final int resF1 = 2131888063;
    public static final int resG = 2131886388;
    public static final int resG0 = 2131886747;
    public static final int resG1 = 2131888064;
    public static final int resH = 2131886390;
    public static final int resH0 = 2131886748;
    public static final int resH1 = 2131888066;
    public static final int resI = 2131886392;
    public static final int resI0 = 2131886789;
    public static final int resI1 = 2131888202;
    public static final int resJ = 2131886394;
    public static final int resJ0 = 2131886790;
    public static final int resJ1 = 2131888320;
    public static final int resK = 2131886398;
    public static final int resK0 = 2131886791;
    public static final int resK1 = 2131888321;
    public static final int resL = 2131886401;
    public static final int resL0 = 2131886792;
    public static final int resL1 = 2131888363;
    public static final int resM = 2131886408;
    public static final int resM0 = 2131887063;
    public static final int resM1 = 2131888583;
    public static final int resN = 2131886411;
    public static final int resN0 = 2131887121;
    public static final int resN1 = 2131888612;
    public static final int resO = 2131886413;
    public static final int resO0 = 2131887124;
    /**
     * From resO on, the uppercase letters have no variant ending in 1, so code that builds a name
     * such as resO1 will not find one.
     */
    public static final int resP = 2131886414;
    public static final int resP0 = 2131887287;
    public static final int resQ = 2131886415;
    public static final int resQ0 = 2131887340;
    public static final int resR = 2131886419;
    public static final int resR0 = 2131887341;
    public static final int resS = 2131886422;
    public static final int resS0 = 2131887344;
    public static final int resT = 2131886423;
    public static final int resT0 = 2131887357;
    public static final int resU = 2131886426;
    public static final int resU0 = 2131887359;
    public static final int resV = 2131886427;
    public static final int resV0 = 2131887387;
    public static final int resW = 2131886428;
    public static final int resW0 = 2131887389;
    public static final int resX = 2131886429;
    public static final int resX0 = 2131887390;
    public static final int resY = 2131886431;
    public static final int resY0 = 2131887391;
    public static final int resZ = 2131886432;
    public static final int resZ0 = 2131887392;
    /**
     * The lowercase group uses a separate run of numbers from the uppercase group above. Nothing
     * in this class keeps any two entries unique, so a new entry must be checked against every
     * existing value.
     */
    public static final int resLowerA = 2131886194;
    public static final int resLowerA0 = 2131886433;
    public static final int resLowerA1 = 2131887393;
    public static final int resLowerB = 2131886195;
    public static final int resLowerB0 = 2131886435;
    public static final int resLowerB1 = 2131887394;
    public static final int resLowerC = 2131886196;
    public static final int resLowerC0 = 2131886436;
    public static final int resLowerC1 = 2131887395;
    public static final int resLowerD = 2131886328;
    public static final int resLowerD0 = 2131886437;
    public static final int resLowerD1 = 2131887396;
    public static final int resLowerE = 2131886330;
    public static final int resLowerE0 = 2131886441;
    public static final int resLowerE1 = 2131887398;
    public static final int resLowerF = 2131886331;
    public static final int resLowerF0 = 2131886442;
    public static final int resLowerF1 = 2131887578;
    public static final int resLowerG = 2131886332;
    public static final int resLowerG0 = 2131886444;
    public static final int resLowerG1 = 2131887583;
    public static final int resLowerH = 2131886333;
    public static final int resLowerH0 = 2131886447;
    public static final int resLowerH1 = 2131887587;
    public static final int resLowerI = 2131886334;
    public static final int resLowerI0 = 2131886450;
    public static final int resLowerI1 = 2131887590;
    public static final int resLowerJ = 2131886338;
    public static final int resLowerJ0 = 2131886451;
    public static final int resLowerJ1 = 2131887591;
    public static final int resLowerK = 2131886342;
    public static final int resLowerK0 = 2131886452;
    public static final int resLowerK1 = 2131887603;
    public static final int resLowerL = 2131886343;
    public static final int resLowerL0 = 2131886453;
    public static final int resLowerL1 = 2131887605;
    public static final int resLowerM = 2131886344;
    public static final int resLowerM0 = 2131886454;
    public static final int resLowerM1 = 2131887606;
    public static final int resLowerN = 2131886345;
    public static final int resLowerN0 = 2131886455;
    public static final int resLowerN1 = 2131887607;
    public static final int resLowerO = 2131886351;
    public static final int resLowerO0 = 2131886456;
    public static final int resLowerO1 = 2131887616;
    public static final int resLowerP = 2131886355;
    public static final int resLowerP0 = 2131886457;
    public static final int resLowerP1 = 2131887617;
    public static final int resLowerQ = 2131886357;
    public static final int resLowerQ0 = 2131886458;
    public static final int resLowerQ1 = 2131887618;
    public static final int resLowerR = 2131886360;
    public static final int resLowerR0 = 2131886459;
    public static final int resLowerR1 = 2131887619;
    public static final int resLowerS = 2131886365;
    public static final int resLowerS0 = 2131886460;
    public static final int resLowerS1 = 2131887620;
    public static final int resLowerT = 2131886366;
    public static final int resLowerT0 = 2131886461;
    public static final int resLowerT1 = 2131887621;
    public static final int resLowerU = 2131886368;
    public static final int resLowerU0 = 2131886462;
    public static final int resLowerU1 = 2131887623;
    public static final int resLowerV = 2131886369;
    public static final int resLowerV0 = 2131886519;
    public static final int resLowerV1 = 2131887668;
    public static final int resLowerW = 2131886370;
    public static final int resLowerW0 = 2131886520;
    public static final int resLowerW1 = 2131887677;
    public static final int resLowerX = 2131886371;
    public static final int resLowerX0 = 2131886521;
    public static final int resLowerX1 = 2131887938;
    public static final int resLowerY = 2131886372;
    public static final int resLowerY0 = 2131886522;
    public static final int resLowerY1 = 2131888036;
    public static final int resLowerZ = 2131886373;
    public static final int resLowerZ0 = 2131886523;
    public static final int resLowerZ1 = 2131888039;
    public static final int UNAVAILABLE = R.string.no_internet_connection;
    public static final int operation_failed = R.string.operation_failed;
    public static final int noInternetError = R.string.errors_no_internet_connection_error_message;
    public static final int genericError = R.string.unknown_error;
    public static final int negativeButton = R.string.cancel;
    public static final int placeholderTitle = R.string.backup_placeholder_title;
    public static final int placeholderMessage = R.string.backup_placeholder_message;
    public static final int placeholderButton = R.string.ok;
    public static final int progressMessage = R.string.backup_progress_message;
    public static final int networkUnavailableMessage = R.string.no_internet_connection;
    public static final int restoreButton = R.string.backup_restore_button;
    public static final int webPageUrl = R.string.data_protection_notice_url;
    public static final int webPageTitle = R.string.data_protection_notice_title;
    public static final int placeholderDescription = R.string.backup_placeholder_description;
    public static final int placeholderPositiveText = R.string.backup_placeholder_positive;
    public static final int placeholderNegativeText = R.string.backup_placeholder_negative;
}
