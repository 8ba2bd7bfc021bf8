/*
 * Holds one high-score result: the requesting user's own row plus the rows of other players, which
 * the score client fills in after parsing the server's reply.
 */
package com.calnevel.bean;

import java.util.Vector;

public class Rank {
		public Rank(
				) {
			// Both fields start non-null so the background parser can set values and append rows
			// without creating them first.
			this.listHighScore = new Vector<HighScoreRow>();
			this.rankInfoOfUser = new HighScoreRow();
		}
		public Vector<HighScoreRow> listHighScore;
		public HighScoreRow rankInfoOfUser;
		public Vector<HighScoreRow> getListHighScore() {
			return listHighScore;
		}
		public void setListHighScore(Vector<HighScoreRow> listHighScore) {
			this.listHighScore = listHighScore;
		}
		public HighScoreRow getRankInfoOfUser() {
			return rankInfoOfUser;
		}
		public void setRankInfoOfUser(HighScoreRow rankInfoOfUser) {
			this.rankInfoOfUser = rankInfoOfUser;
		}
}
