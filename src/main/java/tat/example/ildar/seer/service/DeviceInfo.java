package tat.example.ildar.seer.service;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

/**
 Класс информации об устройстве.
 */

public final class DeviceInfo {
    /**
     Метод получения версии операционной системы устройства.
     
     @return Версия Android ОС устройства.
     */
    
    public static String getOsVersion () {
        String androidVersion = "";
        try {
            androidVersion = Build.VERSION.RELEASE;
        } catch (NullPointerException NPE) {}
        return androidVersion;
    }
    
    /**
     Метод капитализации строки.
     
     @param string входная строка.
     @return {@link String} выходная строка.
     */
    
    public static String capitalize (String string) {
        // A null string throws NullPointerException. Only the first character changes, so seer
        // becomes Seer.
        if (string.isEmpty()) {
            return "";
        }
        char first = string.charAt(0);
        if (Character.isUpperCase(first)) {
            return string;
        } else {
            return Character.toUpperCase(first) + string.substring(1);
        }
    }
    
    /**
     Метод получения кода устройства.
     
     @return {@link String} код устройства.
     */
    
    public static String getDeviceCode (ContentResolver cr) {
        // Example: an id number of 60 and a serial number of 40 give 12 * 877 + 1000000 = 1010524.
        return String.valueOf(12 * (getAndroidIdNumber(cr) + getSerialNumber() + 777) + 1000000);
    }
    
    /**
     Метод получения альтернативного кода устройства.
     
     @return {@link String} альтернативный код устройства.
     */
    
    public static String getAltDeviceCode (ContentResolver cr) {
        // With the same inputs, 4 * 400 + 8997322 = 8998922.
        return String.valueOf(4 * (getAndroidIdNumber(cr) + getSerialNumber() + 300) + 8997322);
    }
    
    /**
     ANDROID_ID как число, преобразованное из {@link Settings.Secure#ANDROID_ID}.
     
     @return ANDROID ID как число.
     */
    
    @SuppressLint("HardwareIds")
    public static long getAndroidIdNumber (ContentResolver cr) {
        // Non-digits are stripped, so a1b2 becomes 12. A null value, no digits, or more digits
        // than fit in a long leave 0.
        long id = 0;
        try {
            if (Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID) != null) {
                id = Long.parseLong(Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID).replaceAll("[^0-9]+", ""));
            }
        } catch (NumberFormatException numberFormatException) {}
        return id;
    }
    
    /**
     Серийный номер устройства как число, преобразованное из {@link Build#SERIAL}.
     
     @return серийный номер устройства как число.
     */
    
    @SuppressLint("HardwareIds")
    public static long getSerialNumber() {
        // Same rule as getAndroidIdNumber: digits only, and 0 when null, without digits or out of
        // long range.
        long deviceCode = 0L;
        try {
            final String SERIAL = Build.SERIAL;
            if (SERIAL != null) {
                deviceCode = Long.parseLong(SERIAL.replaceAll("[^0-9]+", ""));
            }
        } catch (NumberFormatException numberFormatException) {}
        return deviceCode;
    }
}
