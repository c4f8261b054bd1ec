/*
 * Console helpers that read comma-separated lines from standard input and print Java source
 * snippets. The snippets are annotated String field declarations, InterfaceCheckUtils.getValue
 * checks, or map put calls. Underscore-separated names are turned into camel case by subtracting
 * 32 from the first character of later segments, which turns an ASCII lowercase letter into
 * uppercase. Names with more than three segments are printed unchanged, except in
 * generatorRequiredWords, which then capitalizes only the first letter of the whole name.
 */
package com.lorrevo.basic.beans.core.util;

import java.util.Scanner;

public class GeneratorBeanUtil {
	
	public static void main(String[] args) {
	}
	
	/**
	 * @Description 带JSONField全路径属性参数自动生成   xx;//注释
	 */
	public static void generatorBeanHasAnno(){
		Scanner sc = new Scanner(System.in);
		// The loop ends once the next whitespace-delimited token is exactly "#", and it blocks
		// while waiting for input.
		while (!sc.hasNext("#")) {
			String str = sc.nextLine();
			// The input has the form "comment,name". For example, "User name,user_name" prints
			// @JSONField(name="userName") and private String userName; followed by the comment.
			String[] strings = str.split(",");
			String[] temp = strings[1].split("_");
			String result = null;
			if(temp.length == 3){
				char[] a = temp[1].toCharArray();
				a[0] -= 32;
				char[] b = temp[2].toCharArray();
				b[0] -= 32;
				result = temp[0] + String.valueOf(a) +String.valueOf(b);
			}else if(temp.length == 2){
				char[] uu = temp[1].toCharArray();
				uu[0] -= 32;
				result = temp[0]+String.valueOf(uu);
			}else{
				result = strings[1];
			}
			System.out.println("@JSONField"+"(name=\"" + result + "\""+")");
			System.out.println("private String " + result+";"+"\t"+"//"+strings[0]);
			System.out.println();
		}
	}
	
	/**
	 * @Description 带JsonProperty全路径属性参数自动生成   xx;//注释
	 */
	public static void generatorBeanHasAnno1(){
		// Same as above, but with the columns reversed (name first, comment second) and
		// @JsonProperty as the annotation.
		Scanner sc = new Scanner(System.in);
		while (!sc.hasNext("#")) {
			String str = sc.nextLine();
			String[] strings = str.split(",");
			String[] temp = strings[0].split("_");
			String result = null;
			if(temp.length == 3){
				char[] a = temp[1].toCharArray();
				a[0] -= 32;
				char[] b = temp[2].toCharArray();
				b[0] -= 32;
				result = temp[0] + String.valueOf(a) +String.valueOf(b);
			}else if(temp.length == 2){
				char[] uu = temp[1].toCharArray();
				uu[0] -= 32;
				result = temp[0]+String.valueOf(uu);
			}else{
				result = strings[0];
			}
			System.out.println("@JsonProperty"+"(\"" + result + "\""+")");
			System.out.println("private String " + result+";"+"\t"+"//"+strings[1]);
			System.out.println();
		}
	}
	
	/**
	 * @Description 带JSONField简单参数自动生成   xx;//注释
	 */
	public static void generatorBeanHasAnno2(){
		// The name is used exactly as given; no camel-case conversion is done.
		Scanner sc = new Scanner(System.in);
		while (!sc.hasNext("#")) {
			String str = sc.nextLine();
			String[] strings = str.split(",");
			System.out.println("@JSONField"+"(name=\"" + strings[0] + "\""+")");
			System.out.println("private String " + strings[0]+";"+"\t"+"//"+strings[1]);
			System.out.println();
		}
	}
	
	/**
	 * @Description 简单的属性自动生成   xx;
	 */
	public static void generatorBean(){
		Scanner sc = new Scanner(System.in);
		while (!sc.hasNext("#")) {
			String str = sc.nextLine();
			// The annotation keeps the underscored name while the field uses camel case, so the
			// JSON key maps to the camel-case field.
			System.out.println("@JSONField"+"(name=\"" + str + "\""+")");
			String[] temp = str.split("_");
			String result = null;
			if(temp.length == 3){
				char[] a = temp[1].toCharArray();
				a[0] -= 32;
				char[] b = temp[2].toCharArray();
				b[0] -= 32;
				result = temp[0] + String.valueOf(a) +String.valueOf(b);
			}else if(temp.length == 2){
				char[] uu = temp[1].toCharArray();
				uu[0] -= 32;
				result = temp[0]+String.valueOf(uu);
			}else{
				result = str;
			}
			System.out.println("private String " + result+";");
			System.out.println();
		}
	}




	/**
	 * @Description 简单的属性自动生成   InterfaceCheckUtils.getValue("key", "comment", bean.getValue(), true);
	 */
	public static void generatorRequiredWords(String varBeanName){
		Scanner sc = new Scanner(System.in);
		while (!sc.hasNext("#")) {
			String str = sc.nextLine();
			String[] strings = str.split(",");
			String[] temp = strings[1].split("_");
			String result = null;
			String result2 = null;
			// result capitalizes every segment to build the getter name, while result2 keeps the
			// first segment lowercase to build the key. For "Order id,order_id" with varBeanName
			// "req", the output is InterfaceCheckUtils.getValue("orderId", "Order id",
			// req.getOrderId(), true);
			if(temp.length == 3){
				// 各段首字母转大写（小写字母减32）
				char[] a = temp[0].toCharArray();
				a[0] -= 32;
				char[] b = temp[1].toCharArray();
				b[0] -= 32;
				char[] c = temp[2].toCharArray();
				c[0] -= 32;
				result = String.valueOf(a) +String.valueOf(b)  + String.valueOf(c);
				result2 = temp[0] +String.valueOf(b)+String.valueOf(c);
			}else if(temp.length == 2){
				char[] a = temp[0].toCharArray();
				a[0] -= 32;
				char[] b = temp[1].toCharArray();
				b[0] -= 32;
				result = String.valueOf(a) +String.valueOf(b);
				result2 = temp[0] +String.valueOf(b);
			}else{
				char[] Uu = strings[1].toCharArray();
				Uu[0] -= 32;
				result = String.valueOf(Uu);
				result2 = strings[1];
			}
			System.out.println("InterfaceCheckUtils.getValue("+"\"" + result2 +"\""+", "
					+ "\""+strings[0]+"\""+", " +varBeanName+"."+ "get"+ result+"()"+", "+"true"+")"+";");
		}
	}



	/**
	 * @Description 简单的属性自动生成   InterfaceCheckUtils.getValue("key", "comment", bean.getValue(), true);
	 */
	public static void generatorRequiredWords2(String varBeanName){
		Scanner sc = new Scanner(System.in);
		while (!sc.hasNext("#")) {
			String str = sc.nextLine();
			String[] strings = str.split(",");
			// The name is taken as already camel case, and only its first letter is raised:
			// "amount,Amount" gives req.getAmount().
			char[] Uu = strings[0].toCharArray();
			Uu[0] -= 32;
			String result = String.valueOf(Uu);
			System.out.println("InterfaceCheckUtils.getValue("+"\"" + strings[0] +"\""+", "
					+ "\""+strings[1]+"\""+", " +varBeanName+"."+ "get"+ result+"()"+", "+"true"+")"+";");
		}
	}




	/**
	 * @Description 简单的map自动生成   reqMap.put("key", "value");
	 */
	public static void generatorReqMapWords(String varMap ){
		Scanner sc = new Scanner(System.in);
		while (!sc.hasNext("#")) {
			String str = sc.nextLine();
			// Input "key,value" with varMap "reqMap" prints reqMap.put("key", "value");
			String[] strings = str.split(",");
			System.out.println(varMap+".put(" + "\"" + strings[0] +"\""+ ", "
					+ "\"" +strings[1]+"\")"+";");
		}
	}
}
