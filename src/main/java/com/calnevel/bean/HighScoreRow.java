/*
 * Holds one leaderboard row: rank, user name, score, user status and game OS, all kept as strings
 * behind getters and setters, with no checks.
 */
package com.calnevel.bean;

public class HighScoreRow {
		/**
		 * The fields are package-private, so classes in com.calnevel.bean can also read and set
		 * them directly.
		 */
		String rank;
		String userName;
		String score;
		String userStatus;
		String gameOs;

		public String getRank() {
			return rank;
		}
		public void setRank(String rank) {
			this.rank = rank;
		}
		public String getUserName() {
			return userName;
		}
		public void setUserName(String userName) {
			this.userName = userName;
		}
		public String getScore() {
			return score;
		}
		public void setScore(String score) {
			this.score = score;
		}
		public String getUserStatus() {
			return userStatus;
		}
		public void setUserStatus(String userStatus) {
			this.userStatus = userStatus;
		}
		public String getGameOs() {
			return gameOs;
		}
		public void setGameOs(String gameOs) {
			this.gameOs = gameOs;
		}
}
