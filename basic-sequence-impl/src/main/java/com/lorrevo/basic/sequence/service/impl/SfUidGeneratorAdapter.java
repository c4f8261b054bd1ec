/*
 * Exposes UidGenerator as an unkeyed SeqService by returning each getUID() result as a decimal
 * string.
 */
package com.lorrevo.basic.sequence.service.impl;

import com.lorrevo.basic.sequence.service.facade.SeqService;
import com.lorrevo.basic.sequence.service.impl.support.snowflake.UidGenerator;

public class SfUidGeneratorAdapter implements SeqService {

    private UidGenerator delegate;

    public SfUidGeneratorAdapter(UidGenerator delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getSequence() {
        return String.valueOf(delegate.getUID());
    }
}
