/*
 * Holds five-digit certificate-type codes as String constants; each value equals the digits in its
 * constant's name and carries a trailing Chinese label. The class has no methods or state, so
 * callers test a stored code against these constants with equals, since they are Strings. Some
 * labels repeat under different codes, so a check against one constant can miss a record that
 * carries the other.
 */
package com.lorrevo.basic.beans.core.enums;

/**
 * 证件类型码值
 *
 */
public class CertTypeConstant {

	//居民身份证
	public static final String CODE_10100="10100";//居民身份证
	/**
	 * CODE_20400 carries the same label, so a check that should cover both must test both values.
	 */
	public static final String CODE_10200="10200";//户口簿
	public static final String CODE_10400="10400";//中国人民解放军军官证
	public static final String CODE_10300="10300";//中国人民解放军士兵证
	public static final String CODE_10500="10500";//军官退休证
	/**
	 * CODE_10602 in the second block carries this same label.
	 */
	public static final String CODE_10600="10600";//文职干部退休证
	/**
	 * CODE_10701 carries the same label, so 10700 and 10701 are two distinct values for one label.
	 */
	public static final String CODE_10700="10700";//离休荣誉证
	public static final String CODE_12201="12201";//香港身份证（注意格式）
	public static final String CODE_10900="10900";//澳门身份证（注意格式）
	public static final String CODE_11000="11000";//台湾身份证（注意格式）
	/**
	 * CODE_29999 has the identical label, and the two values differ only in their first digit.
	 */
	public static final String CODE_19999="19999";//境外其他证件
	public static final String CODE_20000="20000";//境外人士证件
	/**
	 * This has the same label as CODE_10100 at the top of the list, with a different value.
	 */
	public static final String CODE_20201="20201";//居民身份证
	public static final String CODE_20202="20202";//外国护照 (非移民管理局)
	public static final String CODE_23400="23400";//军人保障卡
	public static final String CODE_20400="20400";//户口簿
	public static final String CODE_24600="24600";//外国人永久居留身份证
	public static final String CODE_20500="20500";//临时居民身份证
	public static final String CODE_23500="23500";//机动车驾驶证 
	public static final String CODE_23800="23800";//黑人者居住证
	public static final String CODE_20600="20600";//回乡证
	public static final String CODE_21100="21100";//国际海员证明书
	/**
	 * CODE_23500 above is labelled 机动车驾驶证 without the country prefix, and the two are separate
	 * values.
	 */
	public static final String CODE_12300="12300";//中华人民共和国机动车驾驶证
	public static final String CODE_23300="23300";//出生证
	/**
	 * Passports are also split into CODE_20200 and CODE_20300 in the second block.
	 */
	public static final String CODE_20100="20100";//护照
	public static final String CODE_21801="21801";//中华人民共和国出入境通行证
	public static final String CODE_21802="21802";//限期逗留证
	public static final String CODE_24700="24700";//港澳居民居住证
	public static final String CODE_22700="22700";//退役士兵证
	public static final String CODE_23700="23700";//居住证
	/**
	 * CODE_20204 in the second block carries this label too.
	 */
	public static final String CODE_22000="22000";//旅行证
	public static final String CODE_23600="23600";//港澳居民来往内地通行证
	public static final String CODE_22600="22600";//台湾居民来往大陆通行证
	public static final String CODE_21700="21700";//往来港澳通行证
	public static final String CODE_23900="23900";//外国人居留证
	/**
	 * This ends the first block. The constants from CODE_10000 on follow after a gap and keep the
	 * same pattern of value equal to name.
	 */
	public static final String CODE_29999="29999";//境外其他证件
	
	
	
	/**
	 * The second block mixes values from ranges already used above. Because every name embeds its
	 * value, a repeated value would also be a repeated field name and would not compile.
	 */
	public static final String CODE_10000="10000";//境内个人证件
	public static final String CODE_10401="10401";//军官证
	public static final String CODE_10402="10402";//军官保障证
	public static final String CODE_10501="10501";//军休人员
	public static final String CODE_10502="10502";//生休人员
	public static final String CODE_10503="10503";//荣誉退休证
	public static final String CODE_10504="10504";//军队离退休干部荣誉证
	public static final String CODE_10505="10505";//三属荣誉证
	public static final String CODE_10506="10506";//军属荣誉证
	public static final String CODE_10601="10601";//文职干部离休证
	/**
	 * This has the same label as CODE_10600 in the first block.
	 */
	public static final String CODE_10602="10602";//文职干部退休证
	public static final String CODE_10603="10603";//文职三属荣誉证
	public static final String CODE_10604="10604";//文职离退休干部荣誉证
	public static final String CODE_10605="10605";//文职军属荣誉证
	/**
	 * This duplicates the label of CODE_10700 in the first block.
	 */
	public static final String CODE_10701="10701";//离休荣誉证
	public static final String CODE_10702="10702";//离休荣休证
	public static final String CODE_10800="10800";//香港特别行政区居民居留权证明书 
	public static final String CODE_10801="10801";//港澳居民身份证明书
	public static final String CODE_10802="10802";//香港入境事务处永久性居民身份证
	public static final String CODE_10803="10803";//香港入境事务处签发之旅行证件
	public static final String CODE_10901="10901";//澳门入境事务处永久性居民身份证
	public static final String CODE_10902="10902";//澳门入境事务处签发之旅行证件
	public static final String CODE_20203="20203";//外国人护照
	/**
	 * This has the same label as CODE_22000 in the first block.
	 */
	public static final String CODE_20204="20204";//旅行证
	public static final String CODE_11100="11100";//国外银行签发的存款证明
	public static final String CODE_11200="11200";//电讯代理机关传真的存款证明
	public static final String CODE_11300="11300";//法定审计机关的审计报告书
	public static final String CODE_11400="11400";//国外律师签证或公证的证件文件
	public static final String CODE_11500="11500";//中国外交部、中国外事办公室、中国资本主义商业公会任何一个公证的证件文件
	public static final String CODE_11600="11600";//中国境内中外合资、中外合作企业的营业执照副本复印件
	public static final String CODE_11700="11700";//中国境内全资或控股企业的营业执照副本复印件
	public static final String CODE_11800="11800";//中国各级政府或中国人民银行、银监会、证监会、保监会等金融监管机构的批文
	public static final String CODE_11900="11900";//由中国会计师事务所等机构出具的验资报告
	public static final String CODE_12000="12000";//警官证
	public static final String CODE_12100="12100";//门卫证
	public static final String CODE_12200="12200";//外交部签发的驻港外交机构人员身份证
	public static final String CODE_20200="20200";//公务普通护照
	public static final String CODE_20300="20300";//外交护照
	public static final String CODE_20700="20700";//台湾证件
	public static final String CODE_20800="20800";//工商营业证
	public static final String CODE_20900="20900";//（日本）外国人登录证明书
	public static final String CODE_21000="21000";//归国华侨身份证明
	/**
	 * 外国护照 also labels CODE_20202 with a qualifier, and 外国人护照 labels CODE_20203, so a
	 * foreign-passport check spans three values.
	 */
	public static final String CODE_21200="21200";//外国护照
	public static final String CODE_21300="21300";//海员证
	public static final String CODE_21400="21400";//旅居香港的台湾居民在港通行证
	public static final String CODE_21500="21500";//台湾居民定居证
	public static final String CODE_21600="21600";//中国旅行社出益境通行证
	public static final String CODE_21800="21800";//中华人民共和国台湾同胞旅行证
	public static final String CODE_21900="21900";//港澳通行证
	public static final String CODE_22100="22100";//厂矿（军队、学校）出具的证明文件
	public static final String CODE_22200="22200";//外国（地区）人普通居留许可证
	public static final String CODE_22300="22300";//外国人入出境证
	public static final String CODE_22400="22400";//入国证
	public static final String CODE_22500="22500";//军事人员参考证明文件
	public static final String CODE_22800="22800";//中国移居国外的证明文件
	public static final String CODE_22900="22900";//出国留学通知书
	public static final String CODE_23000="23000";//各大专院校毕、肆业证书
	public static final String CODE_23100="23100";//国际金融机构先进人员来华签证通知函
	public static final String CODE_23200="23200";//护照或入境许可证
	public static final String CODE_24000="24000";//外国使领馆的身份证明
	public static final String CODE_24100="24100";//中国国内居委证明
	public static final String CODE_24200="24200";//中国境内派出所证明
	public static final String CODE_24300="24300";//中国人民银行颁发的金融许可证
	public static final String CODE_24400="24400";//中国驻外旅行社出具的证明
	public static final String CODE_24500="24500";//陆民证

}
