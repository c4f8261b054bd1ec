package com.lorrevo.basic.beans.core.enums;

/**
 * 民族代码
 */
public class NationConstant {
	
	/**
	 * Values are two-character strings with a leading zero, so "1" does not match HANZU. Comparing
	 * them as numbers breaks on the 9A to 9F codes below.
	 */
	public static final String HANZU = "01"; //汉族 
	public static final String MENGZU = "02"; //蒙古族
	public static final String HUIZU = "03"; //回族
	public static final String ZANGZU = "04"; //藏族
	public static final String WEIWUERZU = "05"; //维吾尔族
	public static final String MIAOZU = "06"; //苗族
	public static final String YIZU = "07"; //彝族
	public static final String ZHUANGZU = "08"; //壮族
	public static final String BUYIZU = "09"; //布依族 
	public static final String CHAOXIANZU = "10"; //朝鲜族
	public static final String MANZU = "11"; //满族
	public static final String DONGZU = "12"; //侗族
	public static final String YAOZU = "13"; //瑶族
	public static final String BAIZU = "14"; //白族
	public static final String TUJIAZU = "15"; //土家族
	public static final String HANIZU = "16"; //哈尼族
	public static final String HASAKEZU = "17"; //哈萨克族
	public static final String DAIZU = "18"; //傣族
	public static final String LIZU = "19"; //黎族
	public static final String LISUZU = "20"; //傈僳族

	public static final String WAZU = "21"; //佤族
	public static final String SHEZU = "22"; //畲族
	public static final String GAOSHANZU = "23"; //高山族
	public static final String LAHUZU = "24"; //拉祜族
	public static final String SHUIZU = "25"; //水族
	public static final String DONGXIANGZU = "26"; //东乡族
	public static final String NAXIZU = "27"; //纳西族
	public static final String JINGPOZU = "28"; //景颇族
	public static final String KEERKEZIZU = "29"; //柯尔克孜族
	public static final String TUZU = "30"; //土族
	public static final String DAWOERZU = "31"; //达斡尔族
	public static final String MULAOZU = "32"; //仫佬族
	public static final String QIANGZU = "33"; //羌族
	public static final String BULANGZU = "34"; //布朗族
	public static final String SALAZU = "35"; //撒拉族
	public static final String MAONANZU = "36"; //毛难族
	public static final String GELAOZU = "37"; //仡佬族
	public static final String XIBOZU = "38"; //锡伯族
	public static final String ACHANGZU = "39"; //阿昌族
	public static final String PUMIZU = "40"; //普米族
	public static final String TAJIKEZU = "41"; //塔吉克族
	public static final String NUZU = "42"; //怒族
	public static final String WUZIBIEKEZU = "43"; //乌孜别克族
	public static final String ELUOSIZU = "44"; //俄罗斯族
	public static final String EWENKEZU = "45"; //鄂温克族
	public static final String DEANGZU = "46"; //德昂族
	public static final String BAOANZU = "47"; //保安族
	public static final String YUGUZU = "48"; //裕固族
	public static final String JINGZU = "49"; //京族
	public static final String TATAERZU = "50"; //塔塔尔族
	public static final String DULONGZU = "51"; //独龙族
	public static final String ELUNCHUNZU = "52"; //鄂伦春族
	public static final String HEZHEZU = "53"; //赫哲族
	public static final String MENBAZU = "54"; //门巴族
	public static final String LUOBAZU = "55"; //珞巴族
	/**
	 * Codes 01 to 56 give one code per ethnic group; 57 to 97 are not assigned here.
	 */
	public static final String JINUOZU = "56"; //基诺族
	/**
	 * From 98 on, the codes describe origin or nationality status rather than an ethnic group.
	 */
	public static final String WAIGUOXUETONG = "98"; //外国血统中国籍人士
	public static final String QITA = "99"; //其他
	/**
	 * 9A to 9F continue after 99 with a letter. As text they sort after 99, but they cannot be
	 * parsed as integers.
	 */
	public static final String WAIJIRENYUAN = "9A"; //外籍人元
	public static final String WUGUOJIRENYUAN = "9B"; //无国籍人元
	public static final String XIANGGANGREN = "9C"; //香港人
	public static final String AOMENREN = "9D"; //澳门人
	public static final String TAIWANREN = "9E"; //台湾人
	public static final String HUAQIAO = "9F"; //华侨

}
