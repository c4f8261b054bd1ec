/*
 * Wraps a nested enum of processing states, each holding a numeric-string code in enname, from "0"
 * to "3", and a Chinese label in cnname.
 */
package com.lorrevo.basic.beans.core.enums;

/**
 * 标准指标操作处理结果枚举
 */
public class StdZbHandleEnums {


	public static enum StdZbHandleEnum {
		PENDING( "0","未处理"),
		HANGING( "1","处理中"),
		SUCCESS( "2","已处理"),
		FAILURE( "3","处理失败");
	
		private String enname;
	
		public String getEnname() {
			return enname;
		}
		/**
		 * Enum constants are JVM-wide singletons, so these setters change the value every caller
		 * sees, not a copy.
		 */
		public void setEnname(String enname) {
			this.enname = enname;
		}
		public String getCnname() {
			return cnname;
		}
		public void setCnname(String cnname) {
			this.cnname = cnname;
		}
	
		private String cnname;
		
		private StdZbHandleEnum( String enname, String cnname) {
			this.enname = enname;
			this.cnname = cnname;
		}
	}
}
