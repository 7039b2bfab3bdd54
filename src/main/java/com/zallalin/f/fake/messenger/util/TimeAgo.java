package com.zallalin.f.fake.messenger.util;

/**
 * Relative time of a message. The chat adapter only creates it.
 */
public class TimeAgo {
}
