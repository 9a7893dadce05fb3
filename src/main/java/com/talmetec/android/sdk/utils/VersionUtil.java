/*
 * Compares dotted numeric version strings and reads the app's version name or code through
 * PackageManager.
 */
package com.talmetec.android.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talmetec.android.sdk.SensorsDataAPI;

public class VersionUtil {



	/**
	 *
	 * 说明： 比较版本号，版本号大版本号小格式一致 [-1:version1<
	 * version2,0:version1=version2,1:version1>version2]
	 *
	 */
	public static int compareVersion(String version1, String version2) {
		// Compares part by part as integers: "1.10" vs "1.9" stops at index 1 with diff 1 and
		// returns 1. If the shared parts are equal, a longer version counts as greater only when
		// an extra part is above zero, so "1.2.0" vs "1.2" returns 0.
		try {
			if (version1.equals(version2)) {
				return 0;
			}
			String[] version1Array = version1.split("\\.");
			String[] version2Array = version2.split("\\.");
			int index = 0;
			int minLen = Math.min(version1Array.length, version2Array.length);
			int diff = 0;
			while (index < minLen
					&& (diff = Integer.parseInt(version1Array[index])
					- Integer.parseInt(version2Array[index])) == 0) {
				index++;
			}
			if (diff == 0) {
				for (int i = index; i < version1Array.length; i++) {
					if (Integer.parseInt(version1Array[i]) > 0) {
						return 1;
					}
				}

				for (int i = index; i < version2Array.length; i++) {
					if (Integer.parseInt(version2Array[i]) > 0) {
						return -1;
					}
				}
				return 0;
			} else {
				return diff > 0 ? 1 : -1;
			}
		} catch (Exception e) {
			// Any parse error on a non-numeric part, or a null argument, also yields 0.
			return 0;
		}
	}


	public static String getVersionName() {
		return getPackageInfo(SensorsDataAPI.app).versionName;
	}

	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	/**
	 * Returns null when the package lookup throws, after printing the stack trace.
	 */
	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
}
