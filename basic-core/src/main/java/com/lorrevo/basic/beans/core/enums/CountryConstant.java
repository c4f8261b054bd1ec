package com.lorrevo.basic.beans.core.enums;

/**
 * 国家代码
 */
public class CountryConstant {
	
	/**
	 * Field name and value are the same three upper-case letters, kept in alphabetical order.
	 * Values are case-sensitive strings, so "chn" matches nothing here. Nothing here enumerates
	 * the fields, so adding a code means adding a field and no list needs updating.
	 */
	public static final String ABW = "ABW"; //阿鲁巴岛
	public static final String AFG = "AFG"; //阿富汗
	public static final String AGO = "AGO"; //安哥拉
	public static final String AIA = "AIA"; //安圭利
	public static final String ALB = "ALB"; //阿尔巴尼亚
	public static final String AND = "AND"; //安道尔
	/**
	 * ANT is no longer assigned in ISO 3166-1. Data from current ISO-based sources will not carry
	 * it, though stored records may.
	 */
	public static final String ANT = "ANT"; //荷属安的列斯
	public static final String ARE = "ARE"; //阿联酋
	public static final String ARG = "ARG"; //阿根廷
	public static final String ARM = "ARM"; //亚美尼亚
	public static final String ASM = "ASM"; //美属萨摩亚S.
	/**
	 * Entries such as ATA, BVT and HMD are territories without a state of their own. Being listed
	 * here does not make a code a country.
	 */
	public static final String ATA = "ATA"; //南极洲
	public static final String ATF = "ATF"; //法属南部领土
	public static final String ATG = "ATG"; //安提瓜／巴布达
	public static final String AUS = "AUS"; //澳大利亚
	public static final String AUT = "AUT"; //奥地利
	public static final String AZE = "AZE"; //阿塞拜疆
	public static final String BDI = "BDI"; //布隆迪
	public static final String BEL = "BEL"; //比利时
	public static final String BEN = "BEN"; //贝宁
	public static final String BFA = "BFA"; //布基纳法索
	public static final String BGD = "BGD"; //孟加拉
	public static final String BGR = "BGR"; //保加利亚
	public static final String BHR = "BHR"; //巴林
	public static final String BHS = "BHS"; //巴哈马
	public static final String BIH = "BIH"; //波斯尼亚－黑塞哥维那
	public static final String BLR = "BLR"; //白俄罗斯
	public static final String BLZ = "BLZ"; //伯利兹
	public static final String BMU = "BMU"; //百慕大
	public static final String BOL = "BOL"; //玻利维亚
	public static final String BRA = "BRA"; //巴西
	public static final String BRB = "BRB"; //巴巴多斯
	public static final String BRN = "BRN"; //汶莱
	public static final String BTN = "BTN"; //不丹;
	public static final String BVT = "BVT"; //布韦岛
	public static final String BWA = "BWA"; //博茨瓦纳
	public static final String CAF = "CAF"; //中非
	public static final String CAN = "CAN"; //加拿大
	public static final String CCK = "CCK"; //可可斯群岛
	public static final String CHE = "CHE"; //瑞士
	public static final String CHL = "CHL"; //智利
	/**
	 * CHN does not include HKG, MAC or TWN, which have their own codes. A test for the mainland
	 * alone is CHN, and a wider test must list all four.
	 */
	public static final String CHN = "CHN"; //中国(PRC)
	public static final String CIV = "CIV"; //科特迪瓦
	public static final String CMR = "CMR"; //喀麦隆
	/**
	 * COD and COG are two different states whose labels both contain 刚果. Choose by code, not by
	 * label.
	 */
	public static final String COD = "COD"; //刚果, 刚果民主共和国扎伊尔
	public static final String COG = "COG"; //刚果（布）
	public static final String COK = "COK"; //库克群岛
	public static final String COL = "COL"; //哥伦比亚
	public static final String COM = "COM"; //科摩罗（科摩罗群岛马约特法属澳属群岛)
	public static final String CPV = "CPV"; //佛得角
	public static final String CRI = "CRI"; //哥斯达黎加
	public static final String CUB = "CUB"; //古巴
	public static final String CXR = "CXR"; //圣诞岛
	public static final String CYM = "CYM"; //开曼群岛
	public static final String CYP = "CYP"; //塞浦路斯
	public static final String CZE = "CZE"; //捷克
	public static final String DEU = "DEU"; //德国
	public static final String DJI = "DJI"; //吉布提
	public static final String DMA = "DMA"; //多米尼克
	public static final String DNK = "DNK"; //丹麦
	public static final String DOM = "DOM"; //多米尼加共和国
	public static final String DZA = "DZA"; //阿尔及利亚
	public static final String ECU = "ECU"; //厄瓜多尔
	public static final String EGY = "EGY"; //埃及
	public static final String ERI = "ERI"; //厄立特里亚
	public static final String ESH = "ESH"; //西撒哈拉
	public static final String ESP = "ESP"; //西班牙
	public static final String EST = "EST"; //爱沙尼亚
	public static final String ETH = "ETH"; //埃塞俄比亚
	public static final String FIN = "FIN"; //芬兰
	public static final String FJI = "FJI"; //斐济
	public static final String FLK = "FLK"; //福克兰群岛(马尔维纳斯)
	public static final String FRA = "FRA"; //法国
	public static final String FRO = "FRO"; //法罗群岛
	public static final String FSM = "FSM"; //米克罗尼西亚
	public static final String GAB = "GAB"; //加蓬
	public static final String GBR = "GBR"; //英国
	public static final String GEO = "GEO"; //乔治亚/格鲁吉亚
	public static final String GHA = "GHA"; //加纳
	public static final String GIB = "GIB"; //直布罗陀
	public static final String GIN = "GIN"; //几内亚
	public static final String GLP = "GLP"; //瓜德罗普岛
	public static final String GMB = "GMB"; //冈比亚
	public static final String GNB = "GNB"; //几内亚比绍
	public static final String GNQ = "GNQ"; //赤道几内亚
	public static final String GRC = "GRC"; //希腊
	public static final String GRD = "GRD";	//格拉纳达 
	public static final String GRL = "GRL"; //格陵兰岛
	public static final String GTM = "GTM"; //危地马拉
	public static final String GUF = "GUF"; //法属圭亚那
	public static final String GUM = "GUM"; //关岛
	public static final String GUY = "GUY"; //圭亚那
	/**
	 * Separate from CHN; see the note there.
	 */
	public static final String HKG = "HKG"; //香港
	public static final String HMD = "HMD"; //赫德和麦克唐纳群岛
	public static final String HND = "HND"; //洪都拉斯
	public static final String HRV = "HRV"; //克罗地亚
	public static final String HTI = "HTI"; //海地
	public static final String HUN = "HUN"; //匈牙利
	public static final String IDN = "IDN"; //印度尼西亚
	public static final String IND = "IND"; //印度
	public static final String IOT = "IOT"; //英属印度洋领土
	public static final String IRL = "IRL"; //爱尔兰
	public static final String IRN = "IRN"; //伊朗
	public static final String IRQ = "IRQ"; //伊拉克
	public static final String ISL = "ISL"; //冰岛
	public static final String ISR = "ISR"; //以色列
	public static final String ITA = "ITA"; //意大利
	public static final String JAM = "JAM"; //牙买加
	public static final String JOR = "JOR"; //约旦
	public static final String JPN = "JPN"; //日本
	public static final String KAZ = "KAZ"; //哈萨克斯坦
	public static final String KEN = "KEN"; //肯亚
	public static final String KGZ = "KGZ"; //吉尔吉斯(吉尔吉斯斯坦)
	public static final String KHM = "KHM"; //柬埔寨
	public static final String KIR = "KIR"; //基里巴斯
	public static final String KNA = "KNA"; //圣基斯和尼维斯
	public static final String KOR = "KOR"; //韩国
	public static final String KWT = "KWT"; //科威特
	public static final String LAO = "LAO"; //老挝
	public static final String LBN = "LBN"; //黎巴嫩
	public static final String LBR = "LBR"; //利比里亚
	public static final String LBY = "LBY"; //利比亚
	public static final String LCA = "LCA";	//圣卢西亚 
	public static final String LIE = "LIE"; //列支敦士登
	public static final String LKA = "LKA"; //斯里兰卡
	public static final String LSO = "LSO"; //莱索托
	public static final String LTU = "LTU";	//立陶宛 
	public static final String LUX = "LUX";	//卢森堡 
	public static final String LVA = "LVA"; //拉脱维亚
	/**
	 * Separate from CHN and HKG; see the note at CHN.
	 */
	public static final String MAC = "MAC"; //中国澳门
	public static final String MAR = "MAR"; //摩洛哥
	public static final String MCO = "MCO"; //摩纳哥
	public static final String MDA = "MDA"; //摩尔多瓦
	public static final String MDG = "MDG"; //马达加斯加
	public static final String MDV = "MDV"; //马尔代夫共和国(马尔地夫)
	public static final String MEX = "MEX"; //墨西哥
	public static final String MHL = "MHL"; //马绍尔群岛(马歇尔群岛)
	public static final String MKD = "MKD"; //马其顿(马其顿共和国)
	public static final String MLI = "MLI"; //马里
	public static final String MLT = "MLT";	//马耳他 
	public static final String MMR = "MMR"; //缅甸
	public static final String MNG = "MNG"; //蒙古
	public static final String MNP = "MNP"; //北马里亚纳群岛
	public static final String MOZ = "MOZ"; //莫桑比克
	public static final String MRI = "MRI"; //毛里求斯(模里西斯)
	public static final String MSR = "MSR"; //蒙塞拉特岛
	public static final String MTQ = "MTQ"; //马提尼克岛
	public static final String MUS = "MUS"; //毛利塔尼亚
	public static final String MWI = "MWI"; //马拉维
	public static final String MYS = "MYS"; //马来西亚
	public static final String MYT = "MYT";	//马约特  
	public static final String NAM = "NAM"; //纳米比亚
	public static final String NCL = "NCL"; //新喀里多尼亚(新喀里多尼亚群岛)
	public static final String NER = "NER"; //尼日尔
	public static final String NFK = "NFK";	//诺福克岛
	public static final String NGA = "NGA";	//尼日利亚
	public static final String NIC = "NIC";	//尼加拉瓜
	public static final String NIU = "NIU";	//纽埃
	public static final String NLD = "NLD";	//荷兰
	public static final String NOR = "NOR"; //挪威
	public static final String NPL = "NPL"; //尼泊尔
	public static final String NRU = "NRU"; //朗鲁
	public static final String NZL = "NZL";	//新西兰
	public static final String OMN = "OMN";	//阿曼
	/**
	 * OTH is not a country code but the catch-all for any other region or country.
	 */
	public static final String OTH = "OTH"; //其他地区／国家
	public static final String PAK = "PAK"; //巴基斯坦
	public static final String PAN = "PAN"; //巴拿马
	public static final String PCN = "PCN";	//皮特凯恩群岛
	public static final String PER = "PER"; //秘鲁
	public static final String PHL = "PHL"; //菲律宾(菲)
	public static final String PLW = "PLW"; //帛琉群岛
	public static final String PNG = "PNG";	//巴布亚新几内亚
	public static final String POL = "POL"; //波兰
	public static final String PRA = "PRA"; //巴拉圭
	public static final String PRI = "PRI"; //波多黎各
	public static final String PRK = "PRK"; //朝鲜
	public static final String PRT = "PRT";	//葡萄牙
	public static final String PSE = "PSE";	//巴勒斯坦
	public static final String PYF = "PYF";	//法属玻利尼西亚
	public static final String QAT = "QAT";	//卡塔尔
	public static final String REU = "REU";	//留尼旺岛
	/**
	 * ROM is the earlier code for Romania. Current ISO 3166-1 uses ROU, so incoming ROU values
	 * need mapping to ROM before they match.
	 */
	public static final String ROM = "ROM"; //罗马尼亚
	public static final String RUS = "RUS"; //俄罗斯
	public static final String RWA = "RWA"; //卢安达/卢旺达
	public static final String SAU = "SAU"; //沙地阿拉伯
	public static final String SDN = "SDN"; //苏丹
	public static final String SEN = "SEN"; //塞内加尔
	public static final String SGP = "SGP"; //新加坡
	public static final String SGS = "SGS";	//南乔治亚岛和南西桑威奇群岛
	public static final String SHN = "SHN"; //圣赫勒拿群岛
	public static final String SJM = "SJM";	//斯瓦巴群岛和扬马延岛
	public static final String SLB = "SLB";	//所罗门群岛
	public static final String SLE = "SLE";	//塞拉利昂
	public static final String SLV = "SLV";	//萨尔瓦多
	public static final String SMR = "SMR"; //圣玛利诺
	public static final String SOM = "SOM"; //索马里
	public static final String SPM = "SPM";	//圣匹埃尔和拉克伦群岛
	public static final String STP = "STP";	//圣托美和普林西比
	public static final String SUR = "SUR"; //苏利南
	public static final String SVK = "SVK";	//斯洛伐克
	public static final String SVN = "SVN";	//斯洛文尼亚
	public static final String SWE = "SWE";	//瑞典
	public static final String SWZ = "SWZ"; //斯威士兰
	public static final String SYC = "SYC";	//塞舌尔(塞稍尔)
	public static final String SYR = "SYR";	//叙利亚
	public static final String TCA = "TCA";	//特克斯和凯科斯群岛
	public static final String TCD = "TCD"; //查德
	public static final String TGO = "TGO"; //多哥(多戈)
	public static final String THA = "THA"; //泰国
	public static final String TJK = "TJK"; //塔吉克(塔吉克斯坦)
	public static final String TKL = "TKL";	//托克劳
	public static final String TKM = "TKM";	//土库曼
	/**
	 * TMP is the earlier code for East Timor. Current ISO 3166-1 uses TLS, so incoming TLS will
	 * not match.
	 */
	public static final String TMP = "TMP";	//东帝汶(东帝文)
	public static final String TON = "TON"; //东加(汤加)
	public static final String TTO = "TTO"; //千里达及多巴哥
	public static final String TUN = "TUN"; //突尼斯
	public static final String TUR = "TUR"; //土耳其
	public static final String TUV = "TUV";	//图瓦卢
	/**
	 * Separate from CHN; see the note there.
	 */
	public static final String TWN = "TWN"; //台湾
	public static final String TZA = "TZA"; //坦桑尼亚
	public static final String UGA = "UGA";	//乌干达
	public static final String UKR = "UKR";	//乌克兰
	public static final String UMI = "UMI";	//美国本土外小岛屿
	public static final String URY = "URY"; //乌拉圭
	public static final String USA = "USA";	//美国
	public static final String UZB = "UZB"; //乌兹别克/乌兹别克斯坦
	public static final String VAT = "VAT"; //梵蒂冈
	public static final String VCT = "VCT"; //圣文森特
	public static final String VEN = "VEN"; //委内瑞拉
	public static final String VGB = "VGB"; //英属维尔京群岛
	public static final String VIR = "VIR"; //美国属维尔京群岛
	public static final String VNM = "VNM"; //越南
	public static final String VUT = "VUT";	//瓦拿杜阿图
	public static final String WLF = "WLF";	//瓦里斯和富图纳群岛
	public static final String WSM = "WSM"; //西撒摩亚
	public static final String YEM = "YEM"; //也门
	/**
	 * YUG is no longer assigned in ISO 3166-1 and stays here for records that still hold it.
	 */
	public static final String YUG = "YUG"; //南斯拉夫
	public static final String ZAF = "ZAF"; //南非

}
