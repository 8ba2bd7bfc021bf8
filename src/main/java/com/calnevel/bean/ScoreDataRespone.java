/*
 * Carries one outcome of a score request as strings: the status code, description, rank and user
 * id. These are read from the server's JSON reply, or built locally for failures with codes such
 * as "-7" and "-10".
 */
package com.calnevel.bean;

public class ScoreDataRespone {
		String responeUserID;
		String responeCode;
		String responeDesc;
		String responeRank;
	
		public String getResponeUserID() {
			return responeUserID;
		}
		public void setResponeUserID(String responeUserID) {
			this.responeUserID = responeUserID;
		}
		public String getResponeCode() {
			return responeCode;
		}
		public void setResponeCode(String responeCode) {
			this.responeCode = responeCode;
		}
		public String getResponeDesc() {
			return responeDesc;
		}
		public void setResponeDesc(String responeDesc) {
			this.responeDesc = responeDesc;
		}
		public String getResponeRank() {
			return responeRank;
		}
		public void setResponeRank(String responeRank) {
			this.responeRank = responeRank;
		}
}
