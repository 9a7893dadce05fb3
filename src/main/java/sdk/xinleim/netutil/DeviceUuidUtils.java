/*
 * Returns a UUID that survives relaunches. The first call derives it from ANDROID_ID, or picks a
 * random one when that is empty, and saves its string in private preferences that later calls read
 * back.
 */
package sdk.xinleim.netutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A device id that stays the same across launches: derived from ANDROID_ID, or random, and kept in
 * the preferences.
 */
public class DeviceUuidUtils {

    private static final String PREFS = "device_id.xml";
    private static final String KEY = "device_id";
    private final Context context;

    public DeviceUuidUtils(Context context) {
        this.context = context;
    }

    public UUID getDeviceUuid() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id != null) {
            // A stored value that is not a valid UUID string makes fromString throw
            // IllegalArgumentException.
            return UUID.fromString(id);
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // nameUUIDFromBytes hashes the UTF-8 bytes, so the same ANDROID_ID always yields the same
        // UUID; a null or empty ANDROID_ID falls back to randomUUID.
        UUID uuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID() : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        prefs.edit().putString(KEY, uuid.toString()).apply();
        return uuid;
    }
}
