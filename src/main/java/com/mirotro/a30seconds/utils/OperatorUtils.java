package com.mirotro.a30seconds.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.mirotro.a30seconds.App;

/**
 * The SIM's operator: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 other or none.
 */
public class OperatorUtils {
    public static int getCellularOperatorType() {
        if (App.app == null) return 0;
        TelephonyManager tm = (TelephonyManager) App.app.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) return 0;
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 1;
            case "46001": case "46006": case "46009":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
