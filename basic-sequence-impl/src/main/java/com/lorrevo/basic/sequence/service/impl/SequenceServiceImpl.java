/*
 * Builds formatted serial numbers from counters held in the database. The public getSequence and
 * getSequences methods get a start number from SequenceDao, for one number or a batch of seqNum.
 * The private getSequences then fills the seqId's template with date, time, organisation, legal,
 * area and product codes and a zero-padded counter for each number. Templates (style plus length)
 * are read from the database on first use and cached in templateMap. resetSequence resets counters
 * by daily, monthly and yearly frequency for a business day, records the reset date, and stores
 * that day in Redis under "openday", which getOpenday reads back.
 */
package com.lorrevo.basic.sequence.service.impl;

import com.lorrevo.basic.beans.core.util.DateTool;
import com.lorrevo.basic.beans.core.util.StringUtil;
import com.lorrevo.basic.beans.core.util.TimeUtil;
import com.lorrevo.basic.sequence.service.facade.SequenceService;
import com.lorrevo.basic.sequence.service.impl.support.db.SAutoSeq;
import com.lorrevo.basic.sequence.service.impl.support.db.SequenceDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * <p>
 * description: 序列服务服务提供类
 */
@Service("sequenceServiceImpl")
public class SequenceServiceImpl implements SequenceService {


    /**
     * A static cache shared by all instances and keyed by seqId; this class only adds entries, so
     * a template changed in the database is not reread while an entry is cached.
     */
    public static Map<String, Map<String, String>> templateMap = new ConcurrentHashMap<>();
    private static Logger logger = LoggerFactory.getLogger(SequenceServiceImpl.class);
    /* 序列重置频率-每日 */
    private static String RESET_BY_DAY = "01";
    /* 序列重置频率-每月 */
    private static String RESET_BY_MONTH = "02";
    /* 序列重置频率-每年 */
    private static String RESET_BY_YEAR = "03";
    @Autowired
    private SequenceDao sequenceDao;
    @Autowired
    private StringRedisTemplate template;

    /**
     * 获取单个业务申请号和业务流水号
     *
     * @param seqId    业务申请流水号ID
     * @param orgCode  机构代码
     * @param prdCode  产品代码
     * @param legalCode 法人代码
     * @param areaCode 区域代码
     * @return 单个业务申请号和业务流水号
     * @throws Exception .
     */
    @Override
    public String getSequence(String seqId, String orgCode, String prdCode, String legalCode, String areaCode) throws Exception {

        String startNum = sequenceDao.getSequenceSerno(seqId);
        // Integer.parseInt throws if the DAO returns a non-numeric or null start number.
        List<String> seqNums = getSequences(seqId, orgCode, prdCode, legalCode, areaCode, 1, Integer.parseInt(startNum));
        logger.info("流水号ID：" + seqId + "生成的流水号为:" + seqNums.get(0));

        return seqNums.get(0);
    }

    /**
     * 获取批量的业务申请号和业务流水号
     *
     * @param seqId    业务申请流水号ID
     * @param orgCode  机构代码
     * @param prdCode  产品代码
     * @param legalCode 法人代码
     * @param areaCode 区域代码
     * @param seqNum   序列数量
     * @return 批量的业务申请号和业务流水号
     * @throws Exception .
     */
    @Override
    public List<String> getSequences(String seqId, String orgCode, String prdCode, String legalCode, String areaCode, Integer seqNum) throws Exception {

        // 新建序列map
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("seqId", seqId);
        paramMap.put("seqNum", seqNum);

        // The returned value is used as the first of seqNum consecutive counters: a start of 100
        // with seqNum 3 yields counters 100, 101 and 102.
        String startNum = sequenceDao.getBatchSequenceSerno(paramMap);
        List<String> seqNums = getSequences(seqId, orgCode, prdCode, legalCode, areaCode, seqNum, Integer.parseInt(startNum));
        logger.info("流水号ID：" + seqId + "生成数量:" + seqNum + "生成的批量流水号为:" + seqNums);

        return seqNums;
    }

    /**
     * 获取序列
     *
     * @param seqId    业务申请流水号ID
     * @param orgCode  机构代码
     * @param prdCode  产品代码
     * @param legalCode 法人代码
     * @param areaCode 区域代码
     * @param seqNum   序列数量
     * @param startNum 开始序列流水号.
     * @return 序列列表
     */
    private List<String> getSequences(String seqId, String orgCode, String prdCode, String legalCode, String areaCode, int seqNum, int startNum) {

        // 获取序列模板
        Map<String, String> template = templateMap.get(seqId);
        // Loads the template on a cache miss or an empty entry; a null SAutoSeq from the DAO makes
        // the next line throw.
        if (Objects.isNull(template) || template.isEmpty()) {
            SAutoSeq sAutoSeq = sequenceDao.querySAutoSeqBySeqId(seqId);
            Map<String, String> item = new HashMap<>();
            item.put("sequencestyle", sAutoSeq.getSeqStyle());
            item.put("sequencelength", String.valueOf(sAutoSeq.getSeqLength()));
            templateMap.put(seqId, item);

            // Works on a local copy, so the loop below reads the same values that were cached.
            template = new HashMap<>();
            template.putAll(item);
        }
        String seqStyle = template.get("sequencestyle");
        String seq_length = template.get("sequencelength");

        Calendar calendar = Calendar.getInstance();
        String openday = TimeUtil.getCurDate();
        String hms = DateTool.getDate("HH:mm:ss");

        // The date and time are read once before the loop, so every number in a batch carries the
        // same timestamp.
        Date date = DateTool.getDateFromLongStr(openday + " " + hms);
        calendar.setTime(date);

        List<String> sequenceList = new ArrayList<>();
        for (int i = 0; i < seqNum; i++) {
            // With sequencelength "6", startNum 42 and i = 1, the counter becomes "000043".
            String cur_sernum = numFormatToSeq(Integer.parseInt(seq_length), startNum + i);

            // $YEAR$ is replaced before $YE$, which takes the last two digits of the year.
            seqStyle = seqStyle.replace("$YEAR$", String.valueOf(calendar.get(Calendar.YEAR)));
            seqStyle = seqStyle.replace("$YE$", String.valueOf(calendar.get(Calendar.YEAR)).substring(2));
            // Calendar months start at zero, hence the + 1 before padding.
            seqStyle = seqStyle.replace("$MONTH$", numFormatToSeq(2, calendar.get(Calendar.MONTH) + 1));
            seqStyle = seqStyle.replace("$DAY$", numFormatToSeq(2, calendar.get(Calendar.DAY_OF_MONTH)));

            seqStyle = seqStyle.replace("$ORG$", StringUtil.nullToEmpty(orgCode));
            seqStyle = seqStyle.replace("$LEGORG$", StringUtil.nullToEmpty(legalCode));
            seqStyle = seqStyle.replace("$AREA$", StringUtil.nullToEmpty(areaCode));
            seqStyle = seqStyle.replace("$PRD$", StringUtil.nullToEmpty(prdCode));
            seqStyle = seqStyle.replace("$SEQ$", cur_sernum);
            seqStyle = seqStyle.replace("$HOUR$", numFormatToSeq(2, calendar.get(Calendar.HOUR_OF_DAY)));
            seqStyle = seqStyle.replace("$MIN$", numFormatToSeq(2, calendar.get(Calendar.MINUTE)));
            seqStyle = seqStyle.replace("$SECOND$", numFormatToSeq(2, calendar.get(Calendar.SECOND)));

            sequenceList.add(seqStyle);

            // Resets the working style to the raw template, because the replacements above changed
            // it for this item.
            seqStyle = template.get("sequencestyle");
        }

        return sequenceList;
    }

    /**
     * 根据长度生成流水号序列
     *
     * @param len   序列长度
     * @param value 序列值
     * @return 流水号序列
     */
    private static String numFormatToSeq(int len, int value) {

        // A zero or negative length gives an empty counter string, so the $SEQ$ placeholder
        // disappears.
        if (len <= 0) {
            return "";
        }

        // Pads with len zeros and keeps the last len characters: len 4 and value 7 give "00007",
        // then "0007". Value 123456 gives "3456", so higher digits are dropped.
        StringBuffer seq = new StringBuffer();
        //循环设置当前长度个零
        for (int i = 0; i < len; i++) {
            seq.append('0');
        }

        //拼接value值
        seq.append(value);

        //取后len位返回
        return seq.substring(seq.length() - len);
    }

    /**
     * 获取单个业务申请号和业务流水号
     *
     * @param seqId   :序列ID
     * @param orgCode :行号
     * @param prdCode :产品编码
     * @return 流水号
     * @throws Exception 流水号获取失败时抛出异常
     */
    @Override
    public String getSequence(String seqId, String orgCode, String prdCode) throws Exception {
        // Passes null legal and area codes, which the template fill runs through
        // StringUtil.nullToEmpty.
        return getSequence(seqId, orgCode, prdCode, null, null);
    }

    /**
     * 获取批量的业务申请号和业务流水号
     *
     * @param seqId   :序列ID
     * @param orgCode :行号
     * @param prdCode :产品编码
     * @param seqNum  :获取业务流水个数
     * @return 批量的业务申请号和业务流水号
     * @throws Exception .
     */
    @Override
    public List<String> getSequences(String seqId, String orgCode, String prdCode, Integer seqNum) throws Exception {
        return getSequences(seqId, orgCode, prdCode, null, null, seqNum);
    }

    /**
     * 对序列进行重置
     *
     * @param openday 当前时间.
     * @return 重置结果.
     */
    @Override
    public int resetSequence(String openday) {

        // Returns 0; an exception is logged and rethrown, so the caller sees a failed reset.
        try {
            // 当前日期减一天得到上一营业日
            String lastOpenday = TimeUtil.getYesterday(openday);

            // The daily reset receives both the given business day and the previous day computed
            // from it.
            logger.info("开始重置频率为【每日重置】的序列......");
            int count = sequenceDao.resetSeq(RESET_BY_DAY, openday, lastOpenday);

            logger.info("重置频率为【每日重置】的序列记录数：" + count);

            // 判断是否已到达重置频率为【每月重置】的时间
            logger.info("开始重置频率为【每月重置】的序列......");
            // The monthly reset runs only when openday's last two characters are "01". The yearly
            // check below requires it to end in "01-01", so a dash-separated date ending in the
            // day is expected.
            if (openday.endsWith("01")) {
                count = sequenceDao.resetSeq(RESET_BY_MONTH, openday, null);
                logger.info("重置频率为【每月重置】的序列记录数：" + count);
            } else {
                logger.error("未到重置频率为【每月重置】的序列的时间！");
            }

            // 判断是否已到达重置频率为【每年重置】的时间
            logger.info("开始重置频率为【每年重置】的序列......");
            if (openday.endsWith("01-01")) {
                count = sequenceDao.resetSeq(RESET_BY_YEAR, openday, null);
                logger.info("重置频率为【每年重置】的序列记录数：" + count);
            } else {
                logger.error("未到重置频率为【每年重置】的序列的时间！");
            }

            // 更新重置日期.
            sequenceDao.setLastResetDate(openday);
            // 在Redis中记录营业日.
            template.opsForValue().set("openday", openday);

        } catch (Exception e) {
            // Any failure here, including in the later reset-date and Redis writes, skips whatever
            // steps had not yet run, because those writes come only after all three frequency
            // checks.
            logger.error("重置序列号出现异常！", e);
            throw new IllegalStateException("重置序列号出现异常！", e);
        }

        return 0;
    }

    /**
     * 获取流水号对应营业日.
     *
     * @return 对应营业日.
     */
    @Override
    public String getOpenday() {

        // Returns what resetSequence last stored under "openday", or null if no value has been
        // set.
        return template.opsForValue().get("openday");

    }
}
