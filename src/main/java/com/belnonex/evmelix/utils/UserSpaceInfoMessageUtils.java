/*
 * Builds user-space texts from an IUserSpaceInfo. Each text combines the used size, formatted by
 * EvmeLixSpecificStringUtils, with either the quota string or the used percentage. The settings
 * texts are formatted with LocaleUtils' default locale. The notification texts use the localized
 * format strings from resources and the JVM default locale.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo;
import com.belnonex.evmelix.core.utils.LocaleUtils;

public class UserSpaceInfoMessageUtils {
	/**
	 * Throwing here also blocks creating an instance through reflection.
	 */
	private UserSpaceInfoMessageUtils() {
		throw new AssertionError();
	}

	public static String getUserSpaceSmallSettingsMessage(Context context, IUserSpaceInfo userSpaceInfo) {
		return getUserSpace(context, userSpaceInfo);
	}

	public static String getUserSpaceLargeSettingsMessage(Context context, IUserSpaceInfo userSpaceInfo) {
		// The large text is the small text, a platform line separator from %n, and the percentage
		// line.
		return String.format(LocaleUtils.getDefault(), "%s%n%s",
				getUserSpace(context, userSpaceInfo),
				getPercentableQuota(context, userSpaceInfo));
	}

	public static String getUserSpaceSmallNotificationMessage(Context context, IUserSpaceInfo userSpaceInfo) {
		return String.format(
				context.getString(R.string.notification_user_space_message_small),
				EvmeLixSpecificStringUtils.getSizeInString(userSpaceInfo.getUsedSpace(), context),
				(int) userSpaceInfo.getUserSpacePercentages()
		);
	}

	public static String getUserSpaceBigNotificationMessage(Context context, IUserSpaceInfo userSpaceInfo) {
		return String.format(
				context.getString(R.string.notification_user_space_message_big),
				EvmeLixSpecificStringUtils.getSizeInString(userSpaceInfo.getUsedSpace(), context),
				(int) userSpaceInfo.getUserSpacePercentages()
		);
	}

	/**
	 * Gives "<used size> <localized 'of'> <quota string>" with single spaces in between.
	 */
	private static String getUserSpace(Context context, IUserSpaceInfo userSpaceInfo) {
		return String.format(
				LocaleUtils.getDefault(),
				"%s %s %s",
				EvmeLixSpecificStringUtils.getSizeInString(userSpaceInfo.getUsedSpace(), context),
				context.getString(R.string.of),
				userSpaceInfo.getQuotaString()
		);
	}

	private static String getPercentableQuota(Context context, IUserSpaceInfo userSpaceInfo) {
		// %.2f rounds to two decimals and %% prints a literal percent sign, so 87.456 gives
		// "(87.46% " plus the localized "used" word and ")".
		return String.format(
				LocaleUtils.getDefault(),
				"(%.2f%% %s)",
				userSpaceInfo.getUserSpacePercentages(),
				context.getString(R.string.used)
		);
	}
}
