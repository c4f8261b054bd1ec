/*
 * Turns a descriptor and a counter value into a sequence string, and computes the largest value
 * that fits a given digit count. Zero-padding strings and maximum values are cached per length in
 * static concurrent maps shared by all callers. Entries are added with putIfAbsent and then read
 * back, so threads racing on a first use end up with the same cached instance.
 */
package com.lorrevo.basic.sequence.service.util;

import com.lorrevo.basic.sequence.service.PatternDescriptor;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PatternDescriptorHelper {

    private static final Map<Integer, String> zerosCache = new ConcurrentHashMap<>(16);
    private static final Map<Integer, Long> maxValueCache = new ConcurrentHashMap<>(16);

    /**
     * 生成流水号字符串
     *
     * @param uid 流水号值
     * @return 流水号（补0）
     */
    public static String getSeqFromPatternAndUid(PatternDescriptor descriptor, String uid) {
        final String resolvedString = descriptor.getResolvedPatternString();
        final String seqName = descriptor.getSeqName();
        // Every occurrence of the placeholder is replaced. For example, "A$SEQ$" with length 4 and
        // uid "7" yields "A0007". A uid longer than the length is inserted untruncated.
        return resolvedString.replace(seqName, padZeroIfNecessary(uid, descriptor.getSeqLength()));
    }

    /**
     * 对当前提供的字符串前补0，确保其长度至少为{@code seqLength}
     */
    public static String padZeroIfNecessary(String uid, Integer seqLength) {
        if (null == seqLength) {
            return uid;
        }

            // For example, uid "42" with length 5 gives a difference of 3, which is served from
            // the cache as "000" and produces "00042".
            if (uid.length() < seqLength) {
                final int diff = seqLength - uid.length();
                String cached = zerosCache.get(diff);
                if (cached == null) {
                    final char ZERO = '0';
                    final char[] characters = new char[diff];
                    Arrays.fill(characters, ZERO);
                    // The map is read again after putIfAbsent so that a thread losing the race
                    // uses the string the winner stored.
                    zerosCache.putIfAbsent(diff, new String(characters));
                    cached = zerosCache.get(diff);
                }
                return cached + uid;
            }
            return uid;
        
    }

    /**
     * 根据指定的{@code seqLength}获取seqLength位数的最大值
     */
    public static Long getMaxValueFromSeqLength(Integer seqLength) {
        if (null == seqLength) {
            return null;
        }

        Long cached = maxValueCache.get(seqLength);
        if (null == cached) {
            final char MAXVALUE = '9';
            StringBuilder sb = new StringBuilder();

            // A length of 4 builds "9999" and returns 9999. A length of 19 or more exceeds the
            // long range, so Long.valueOf throws NumberFormatException.
            for (int i = 0; i < seqLength; i++) {
                sb.append(MAXVALUE);
            }

            maxValueCache.putIfAbsent(seqLength, Long.valueOf(sb.toString()));
            cached = maxValueCache.get(seqLength);
        }

        return cached;
    }

}
