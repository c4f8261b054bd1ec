/*
 * Builds 63-bit ids from a millisecond clock, a fixed worker id and a per-millisecond counter,
 * under one lock so that ids from one instance keep increasing. getUID keeps lastTimestamp and
 * sequence between calls, and when the counter wraps within one millisecond, waitNextMillis spins
 * until the clock moves on.
 */
package com.lorrevo.basic.sequence.service.impl.support.snowflake;

/**
 * 雪花算法ID生成器: 41 bits of milliseconds since EPOCH, 10 bits of worker id and 12 bits of
 * sequence within the millisecond.
 */
public class UidGenerator {

    private static final long EPOCH = 1577836800000L;
    private static final int WORKER_BITS = 10;
    private static final int SEQUENCE_BITS = 12;
    /**
     * 1023 for 10 bits, so the constructor rejects any worker id outside 0 to 1023.
     */
    private static final long MAX_WORKER_ID = (1L << WORKER_BITS) - 1;
    private static final long SEQUENCE_MASK = (1L << SEQUENCE_BITS) - 1;

    private final long workerId;
    private long lastTimestamp = -1L;
    private long sequence = 0L;

    public UidGenerator(long workerId) {
        if (workerId < 0 || workerId > MAX_WORKER_ID) {
            throw new IllegalArgumentException("workerId必须介于0~" + MAX_WORKER_ID);
        }
        this.workerId = workerId;
    }

    public synchronized long getUID() {
        long timestamp = System.currentTimeMillis();
        // A clock moved back keeps the last timestamp, so ids still increase.
        if (timestamp < lastTimestamp) {
            timestamp = lastTimestamp;
        }
        if (timestamp == lastTimestamp) {
            // At 4095 the next value masks to 0, which means this millisecond has no numbers left.
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                timestamp = waitNextMillis(lastTimestamp);
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // Example: 2 ms after EPOCH, worker 3 and sequence 5 give (2 << 22) | (3 << 12) | 5 =
        // 8400901.
        return ((timestamp - EPOCH) << (WORKER_BITS + SEQUENCE_BITS)) | (workerId << SEQUENCE_BITS) | sequence;
    }

    private long waitNextMillis(long last) {
        long timestamp = System.currentTimeMillis();
        while (timestamp <= last) {
            timestamp = System.currentTimeMillis();
        }
        return timestamp;
    }
}
