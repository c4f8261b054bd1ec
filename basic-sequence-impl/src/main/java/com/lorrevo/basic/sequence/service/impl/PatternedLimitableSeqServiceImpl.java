/*
 * Combines three sequence sources behind one facade: an unkeyed generator, a keyed one, and a
 * keyed one with an upper bound. The plain, keyed and limit calls pass straight through to those
 * sources. Patterned calls first run the pattern through a PatternResolver. By default that is the
 * internal resolver, which fills date and time placeholders from the current clock and derives a
 * max value from the sequence length. doGetPatternedSequence then picks the source from the key
 * and that max value. PatternDescriptorHelper merges the resulting id into the resolved pattern.
 */
package com.lorrevo.basic.sequence.service.impl;

import com.lorrevo.basic.sequence.service.DefaultPatternDescriptor;
import com.lorrevo.basic.sequence.service.PatternDescriptor;
import com.lorrevo.basic.sequence.service.PatternResolver;
import com.lorrevo.basic.sequence.service.facade.ClassableSeqService;
import com.lorrevo.basic.sequence.service.facade.LimitableSeqService;
import com.lorrevo.basic.sequence.service.facade.PatternedLimitableSeqService;
import com.lorrevo.basic.sequence.service.facade.SeqService;
import com.lorrevo.basic.sequence.service.util.PatternDescriptorHelper;

import java.time.LocalDateTime;
import java.util.Optional;

public class PatternedLimitableSeqServiceImpl implements PatternedLimitableSeqService{

    private SeqService unClassableSeqGen;
    private ClassableSeqService classableSeqGen;
    private LimitableSeqService limitSeqGen;
    /**
     * The built-in resolver; the four-argument constructor keeps it when it is passed a null
     * resolver.
     */
    private PatternResolver patternResolver = new InternalPatternResolver();

    /**
     * One limitable service covers both keyed and bounded calls, which compiles because
     * LimitableSeqService is accepted where a ClassableSeqService is expected.
     */
    public PatternedLimitableSeqServiceImpl(SeqService unClassableSeqGen, LimitableSeqService limitableSeqGen) {
        this(unClassableSeqGen, limitableSeqGen, limitableSeqGen);
    }

    public PatternedLimitableSeqServiceImpl(SeqService unClassableSeqGen, ClassableSeqService classableSeqGen, LimitableSeqService limitableSeqGen) {
        this(unClassableSeqGen, classableSeqGen, limitableSeqGen, null);
    }

    public PatternedLimitableSeqServiceImpl(SeqService unClassableSeqGen, ClassableSeqService classableSeqGen,
                                            LimitableSeqService limitableSeqGen, PatternResolver patternResolver) {
        this.unClassableSeqGen = unClassableSeqGen;
        this.classableSeqGen = classableSeqGen;
        this.limitSeqGen = limitableSeqGen;
        // Field initializers run before this body, so orElse falls back to the
        // InternalPatternResolver already assigned above.
        this.patternResolver = Optional.ofNullable(patternResolver).orElse(this.patternResolver);
    }

    /**
     * Null sentinel compared by reference in doGetPatternedSequence, so any null key passed by a
     * caller also selects the unkeyed source.
     */
    private static final String NO_KEY = null;

    @Override
    public String getSequence() {
        return this.unClassableSeqGen.getSequence();
    }

    @Override
    public String getSequence(String key) {
        return this.classableSeqGen.getSequence(key);
    }

    @Override
    public String getLimitSequence(String key, Integer length) {
        return this.limitSeqGen.getLimitSequence(key, length);
    }

    @Override
    public String getLimitSequence(String key, Long maxValue) {
        return this.limitSeqGen.getLimitSequence(key, maxValue);
    }

    @Override
    public String getPatternedSequence(String patternStr) {
        PatternDescriptor resolved = patternResolver.resolve(patternStr);
        return doGetPatternedSequence(NO_KEY, resolved);
    }

    @Override
    public String getPatternedSequence(PatternDescriptor descriptor) {
        PatternDescriptor resolved = patternResolver.resolve(descriptor);
        return doGetPatternedSequence(NO_KEY, resolved);
    }

    @Override
    public String getPatternedSequence(String key, String patternStr, Integer seqLength) {
        // The length lets the default resolver derive a max value, which makes the keyed call
        // bounded.
        PatternDescriptor resolved = patternResolver.resolve(patternStr, seqLength);
        return doGetPatternedSequence(key, resolved);
    }

    @Override
    public String getPatternedSequence(String key, PatternDescriptor descriptor) {
        PatternDescriptor resolved = patternResolver.resolve(descriptor);
        return doGetPatternedSequence(key, resolved);
    }

    private String doGetPatternedSequence(String key, PatternDescriptor resolved) {
        String uid;
        // With no key, the unkeyed source is used even when the descriptor carries a max value.
        if (key == NO_KEY) {
            uid = getSequence();
        }else {
            // A key with a max value goes to the bounded source; a key without one goes to the
            // plain keyed source.
            uid = resolved.getSeqMaxValue() == null ? getSequence(key) : getLimitSequence(key, resolved.getSeqMaxValue());
        }
        return PatternDescriptorHelper.getSeqFromPatternAndUid(resolved, uid);
    }

    private static class InternalPatternResolver implements PatternResolver{

        public PatternDescriptor resolve(String patternStr) {
            return resolve(patternStr, null);
        }

        @Override
        public PatternDescriptor resolve(PatternDescriptor unResolved) {
            // Re-resolves from the original pattern string, so time placeholders are filled with
            // the current time rather than kept from an earlier resolution.
            return resolve(unResolved.getOriginPatternString(), unResolved.getSeqLength());
        }

        @Override
        public PatternDescriptor resolve(String patternStr, Integer seqLength) {
            // Every placeholder is filled from this single instant, so year, day and second stay
            // consistent with each other.
            LocalDateTime now = LocalDateTime.now();
            // substring(2) keeps the last two digits of a four-digit year. Month, day and time
            // fields are padded to two characters, so month 3 becomes "03".
            String resolvedString = patternStr.replace("$YEAR$", String.valueOf(now.getYear()))
                    .replace("$YE$", String.valueOf(now.getYear()).substring(2))
                    .replace("$MONTH$", PatternDescriptorHelper.padZeroIfNecessary(String.valueOf(now.getMonth().getValue()), 2))
                    .replace("$DAY$", PatternDescriptorHelper.padZeroIfNecessary(String.valueOf(now.getDayOfMonth()), 2))
                    .replace("$HOUR$", PatternDescriptorHelper.padZeroIfNecessary(String.valueOf(now.getHour()), 2))
                    .replace("$MIN$", PatternDescriptorHelper.padZeroIfNecessary(String.valueOf(now.getMinute()), 2))
                    .replace("$SECOND$", PatternDescriptorHelper.padZeroIfNecessary(String.valueOf(now.getSecond()), 2));

            DefaultPatternDescriptor descriptor = new DefaultPatternDescriptor(resolvedString, "$", PatternDescriptorHelper.getMaxValueFromSeqLength(seqLength), seqLength);
            // The unresolved string is kept so that resolve(descriptor) can later re-resolve it
            // against a new time.
            descriptor.setOriginPatternString(patternStr);
            return descriptor;
        }
    }
}
