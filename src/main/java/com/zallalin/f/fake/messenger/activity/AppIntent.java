package com.zallalin.f.fake.messenger.activity;

/**
 * تحتوي هذه الكائن على أسماء الملفات الصوتية المستخدمة في التطبيق
 */
public class AppIntent {
    public static final String ringtone = "ringtone.mp3";
    public static final String endCall = "endcall.mp3";
    /**
     * Points to the same sound file as ringtone.
     */
    public static final String receiveCall = "ringtone.mp3";
}
