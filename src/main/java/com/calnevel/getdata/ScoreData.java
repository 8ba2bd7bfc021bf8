/*
 * Client for a score web service that uploads a player's score and fetches the high-score table.
 * Each request builds a GET URL, fetches JSON on a new thread and passes the outcome to a Handler,
 * which calls the HighScoreListener. Each Handler is created on the calling thread, so listener
 * callbacks run there. Both request methods must therefore be called from a thread with a Looper,
 * such as the main thread. The player's name and the server-assigned user id persist in
 * SharedPreferences, and the static game id and preferences handle are shared by every instance.
 */
package com.calnevel.getdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calnevel.bean.HighScoreRow;
import com.calnevel.bean.Rank;
import com.calnevel.bean.ScoreDataRespone;
import com.calnevel.config.JSONParser;
import com.calnevel.config.Utils;
import com.calnevel.game.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreData {
	
	/**
	 * Sent as the cmd parameter: uploadScoreToServer sends CMD_UPLOAD_SCORE and getRankFromServer
	 * sends CMD_GET_HISCORE.
	 */
	private static final String CMD_UPLOAD_SCORE = "3";
	private static final String CMD_GET_HISCORE = "2";
	/**
	 * Query parameter names used when building request URLs.
	 */
	private static final String TAG_CMD = "cmd";
	private static final String TAG_PAGE = "p";
	private static final String TAG_USERNAME = "name";
	private static final String TAG_USERID = "uid";
	private static final String TAG_USEREMAIL = "mail";
	private static final String TAG_USERSTATUS = "stt";
	private static final String TAG_SCORE = "sc";
	private static final String TAG_OSTYPE = "os";
	private static final String TAG_OVERRIDE = "rp";
	private static final String TAG_GAMEID = "gid";
	
	/**
	 * Base endpoint; each request appends its own query string.
	 */
	private static final String url = "http://game-scores.example/GameSystem/api/score.php";
	/**
	 * Sent as the os parameter on every upload.
	 */
	private static final String GameOS = "2";
	/**
	 * Static, so the game id passed to the most recent constructor applies to every instance,
	 * including worker threads that have not yet built their URL.
	 */
	private static String GameID = "0";
	/**
	 * Keys read from the server's JSON replies.
	 */
	private static final String TAG_Rank ="Rank";
	private static final String TAG_Score ="Score";
	private static final String TAG_UserName ="UserName";
	private static final String TAG_UserStatus="UserStatus";
	private static final String TAG_GameOs="GameOs";
	private static final String TAG_UserID = "UserID";
	private static final String TAG_Desc = "Desc";
	private static final String TAG_Status = "Status";
	private static final String TAG_CurrentUser = "CurrentUser";
	private static final String TAG_OtherUser = "OtherUser";
	/**
	 * Preferences file and keys that persist the player's name and the user id assigned by the
	 * server.
	 */
	public static final String MyPREFERENCES = "MyScoreDataPrefs" ;
	public static final String KEY_User = "usernameKey";
	public static final String KEY_UserID = "useridKey";
	/**
	 * Reassigned by every method that touches preferences. The upload worker reads it, so it must
	 * be set before that thread starts, which uploadScoreToServer does.
	 */
	static SharedPreferences sharedpreferences;



	/**
	 * The upload handler switches on the parsed Status using these same numbers as literals. -9
	 * and -10 are only posted locally, and -7 is also posted locally on any failure.
	 */
	private static final int CMD_DA_CO_NGUOI_SU_DUNG =0;
	private static final int CMD_USER_ID_KHONG_CHINH_XAC =-2;
	private static final int CMD_TEN_TAI_KHOAN_KHONG_HOP_LE_HOAC_DA_CO_NGUOI_SD=-3;
	private static final int CMD_UPDATE_OK=-4;
	private static final int CMD_INCORRECT_INFO=-5;
	private static final int CMD_INSERT_OK=-6;
	private static final int CMD_LOI_KHONG_XAC_DINH=-7;
	private static final int CMD_GAMEID_KHONG_TON_TAI=-8;					//GameId không tồn tại
	private static final int CMD_GET_HISCORE_OK =-9;
	private static final int CMD_NETWORK_ERROR =-10;		//Mất kết nối
	
	/**
	 * Upload outcomes go to the first two callbacks and ranking outcomes to the last three, all on
	 * the Handler's thread.
	 */
	public interface HighScoreListener{
		public void onUploadScoreSuccess(String currentRank);
		public void onUploadScoreError(ScoreDataRespone respone);
		public void onHighScoreReceived(Rank rank);
		public void onHighScoreFailedToReceive(ScoreDataRespone respone);
		public void onGetHighScoreError(ScoreDataRespone respone);
	}
	
	/**
	 * Handlers call this without a null check, so it must be set.
	 */
	HighScoreListener _hiscoreListener;
	
	/**
	 * Overwrites the shared static game id; see GameID.
	 */
	public ScoreData(HighScoreListener hiscoreListener, String gameId){
		_hiscoreListener = hiscoreListener;
		GameID = gameId;
	}
	
	/**
	 * Returns at once. Without a connection it returns null; otherwise it returns an empty Rank
	 * that the worker fills and later delivers through onHighScoreReceived, so its contents must
	 * not be read before that callback. Failures reach onHighScoreFailedToReceive with code -7, or
	 * onGetHighScoreError with code -10 when offline.
	 */
	public Rank getRankFromServer(final Context context){
		Rank rank = new Rank();
		try{
			// Created on the calling thread so that handleMessage, and thus the listener, run
			// there rather than on the worker.
			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
		            case CMD_GET_HISCORE_OK: {
		                Rank resultRank = (Rank) msg.obj;
		                _hiscoreListener.onHighScoreReceived(resultRank);
		                break;
		            }
		            case CMD_LOI_KHONG_XAC_DINH: {
		            	ScoreDataRespone rp = new ScoreDataRespone();
		            	rp.setResponeCode("-7");
		            	rp.setResponeDesc("Unknow Error");
		            	_hiscoreListener.onHighScoreFailedToReceive(rp);
		                break;
		            }
		            case CMD_NETWORK_ERROR:{
		            	ScoreDataRespone respone = new ScoreDataRespone();
		    			respone.setResponeCode("-10");
		    			respone.setResponeDesc("Network Error");
		            	_hiscoreListener.onGetHighScoreError(respone);
		            }
					}
					super.handleMessage(msg);
				}
			};
			// Without a connection no thread starts. The error is posted rather than called
			// directly, so the listener runs only after this method has returned.
			if(!Utils.hasConnection(context)){
				handler.sendEmptyMessage(CMD_NETWORK_ERROR);
				rank = null;
			}else {
				
				// filled in on the background thread and delivered via the handler
				final Rank resultRank = rank;
				// The worker reads the stored user name itself, so the request carries whatever
				// name preferences hold when the worker runs.
				new Thread(new Runnable() {
					@Override
					public void run() {
						JSONParser jParser = new JSONParser();
						String link = url;
						try {
							// With game id 1 and a stored name Test Player the query becomes
							// ?cmd=2&gid=1&name=Test+Player.
							link +="?"+TAG_CMD+"="+CMD_GET_HISCORE+
									"&"+TAG_GAMEID+"="+GameID+
									"&"+TAG_USERNAME+"="+URLEncoder.encode(getUserName("",context),"UTF-8");
							
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
							handler.sendEmptyMessage(CMD_LOI_KHONG_XAC_DINH);
						}
						if(Config.isDebug)
							Log.e("AdsInfo","url request ads = " + link);
						// Getting JSON from URL
						JSONObject json = jParser.getJSONFromUrl(link);	
						
						// A null result from getJSONFromUrl is reported as -7.
						if(json != null)
						{
							try {
								
								//CurrentUser
								JSONObject currentUser = json.getJSONObject(TAG_CurrentUser);
								
								// The current user's status comes from the Status key, whereas
								// other rows use UserStatus. Any missing key throws and is
								// reported as -7.
								resultRank.rankInfoOfUser.setRank(currentUser.getString(TAG_Rank));
								resultRank.rankInfoOfUser.setUserName(currentUser.getString(TAG_UserName));
								resultRank.rankInfoOfUser.setScore(currentUser.getString(TAG_Score));
								resultRank.rankInfoOfUser.setUserStatus(currentUser.getString(TAG_Status));
								
								//OtherUser
								JSONArray otherUserArray = json.getJSONArray(TAG_OtherUser);
		         				if(otherUserArray!=null){
		         					// Rows are appended in array order after any rows already in
		         					// the list.
		         					for(int i=0;i<otherUserArray.length();i++){
		         						
		         						HighScoreRow hiscore = new HighScoreRow();
		         						hiscore.setRank(otherUserArray.getJSONObject(i).getString(TAG_Rank));
		         						hiscore.setUserName(otherUserArray.getJSONObject(i).getString(TAG_UserName));
		         						hiscore.setScore(otherUserArray.getJSONObject(i).getString(TAG_Score));
		         						hiscore.setUserStatus(otherUserArray.getJSONObject(i).getString(TAG_UserStatus));
		         						hiscore.setGameOs(otherUserArray.getJSONObject(i).getString(TAG_GameOs));
		         						
		         						resultRank.listHighScore.add(hiscore);
		         					}
		         				}
		         				
		         				// Posting the filled Rank hands it to the handler's thread; the
		         				// worker does not touch it afterwards.
		         				if(resultRank!=null){
									Message message = new Message();
									message.what = CMD_GET_HISCORE_OK;
									message.obj = resultRank;
									handler.sendMessage(message);
								}else{
									handler.sendEmptyMessage(CMD_LOI_KHONG_XAC_DINH);
								}
		         			} catch (Exception e) {
		         				e.printStackTrace();
		         				handler.sendEmptyMessage(CMD_LOI_KHONG_XAC_DINH);
		         			}
						} else {
							handler.sendEmptyMessage(CMD_LOI_KHONG_XAC_DINH);
						}
					}
				}).start();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return rank;
	}
	 /**
	  * Logs the current user and every other row only when Config.isDebug is set; a null rank logs
	  * nothing.
	  */
	 public static void printRankToConsole(Rank rank){
		 if(Config.isDebug){
	        	if(rank!=null){
	        		Log.e("","CurrentUser: \n"+
	        				"+ UserName: "+rank.rankInfoOfUser.getUserName()+" \n"+
	        				"+ Rank: "+rank.rankInfoOfUser.getRank()+" \n"+
	        				"+ Score: "+rank.rankInfoOfUser.getScore()+" \n"+
	        				"+ Status: "+rank.rankInfoOfUser.getUserStatus()+" \n"
	        				);
	        		
	        		Log.e("","OtherUser: \n");
	        		if(rank.rankInfoOfUser!=null){
	        			for(int i=0;i<rank.listHighScore.size();i++){
	        				Log.e("","+ UserName: "+rank.listHighScore.get(i).getUserName()+" \n"+
	        		        		"+ Rank: "+rank.listHighScore.get(i).getRank()+" \n"+
	        		        		"+ Score: "+rank.listHighScore.get(i).getScore()+" \n"+
	        		        		"+ Status: "+rank.listHighScore.get(i).getUserStatus()+" \n"+
	        		        		"+ Game Os: "+rank.listHighScore.get(i).getGameOs()+" \n");
	        			}
	        		}

	        	}
		 }
	    }
	 

	/**
	 * Uploads the score in a background thread; the server's Status code
	 * is dispatched to the listener. Does nothing without a connection.
	 */
	public  boolean uploadScoreToServer(final Context context, final String UserName, final String score,
			final String userStatus, final boolean isReplace){
		// This value stays true on every path, including offline, so callers learn the outcome
		// only through the listener.
		boolean isPostDataSuccess=true;
		if(Utils.hasConnection(context)){
			// Assigned here, before the worker starts, because the worker reads the static
			// sharedpreferences.
			sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = sharedpreferences.edit();
		
		// Cases map the parsed Status: 0, -2, -3, -5 and -7 go to onUploadScoreError, and -4 and
		// -6 go to onUploadScoreSuccess with the returned rank. Any other value, such as -8,
		// triggers no callback.
		final Handler handler = new Handler() {
			  @Override
			  public  void handleMessage(Message msg) {
				  switch (msg.what) {
		          	case 0:{
		          		ScoreDataRespone respone = (ScoreDataRespone) msg.obj;
		          		_hiscoreListener.onUploadScoreError(respone);
		          	}
		              break;

		          	case -2:{
		          		ScoreDataRespone rp = (ScoreDataRespone) msg.obj;
		          		_hiscoreListener.onUploadScoreError(rp);
		          	}
		          	break;
		          	case -3:{
		          		ScoreDataRespone rp = (ScoreDataRespone) msg.obj;
		          		_hiscoreListener.onUploadScoreError(rp);
		          	}
		          	break;
		          	case -4:
		          		ScoreDataRespone sr = (ScoreDataRespone) msg.obj;
		          		_hiscoreListener.onUploadScoreSuccess(sr.getResponeRank());
		          	break;
		          	case -5:
		          		ScoreDataRespone sq = (ScoreDataRespone) msg.obj;
		          		_hiscoreListener.onUploadScoreError(sq);
		          	break;
		          	// -6 is the only status that saves identity. It commits the UserName argument
		          	// and the reply's UserID so that later uploads send them.
		          	case -6:{
		          		ScoreDataRespone respone1 = (ScoreDataRespone) msg.obj;
		          		String userID = respone1.getResponeUserID();
		          		
		        	    editor.putString(KEY_User, UserName);
		        	    editor.putString(KEY_UserID, userID);
		        	    editor.commit();
		        	    
		        	    _hiscoreListener.onUploadScoreSuccess(respone1.getResponeRank());
		          	}
		          	break;
		          	// Also reached from the worker's catch block. That path posts an empty
		          	// message, so msg.obj is null and the listener receives a null respone.
		          	case CMD_LOI_KHONG_XAC_DINH:{
		          		ScoreDataRespone rp = (ScoreDataRespone) msg.obj;
		          		_hiscoreListener.onUploadScoreError(rp);
		          	}
		          	break;
		          	case CMD_NETWORK_ERROR:{
		          		ScoreDataRespone respone = new ScoreDataRespone();
		    			respone.setResponeCode("-10");
		    			respone.setResponeDesc("Network Error");
		    			
		    			_hiscoreListener.onUploadScoreError(respone);
		          	}
		        }
			  	super.handleMessage(msg);
			  }
		};
		
		final Thread postDataToServer = new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair(TAG_CMD, CMD_UPLOAD_SCORE));
					// A name already stored wins over the UserName argument, which is sent only
					// until a -6 reply saves one. URLEncoder turns Test Player into Test+Player.
					nameValuePairs.add(new BasicNameValuePair(TAG_USERNAME, URLEncoder.encode(sharedpreferences.getString(KEY_User, UserName),"UTF-8")));
					// score and GameID are appended unencoded, so they must already be URL-safe.
					nameValuePairs.add(new BasicNameValuePair(TAG_SCORE, score));
					nameValuePairs.add(new BasicNameValuePair(TAG_GAMEID, GameID));
					nameValuePairs.add(new BasicNameValuePair(TAG_OSTYPE,GameOS));
					nameValuePairs.add(new BasicNameValuePair(TAG_USERSTATUS,URLEncoder.encode(userStatus,"UTF-8")));
					// Sends user id 0 until a -6 reply stores a real one, or after clearUserID.
					nameValuePairs.add(new BasicNameValuePair(TAG_USERID, sharedpreferences.getString(KEY_UserID, "0")));
					
					if(isReplace)
						nameValuePairs.add(new BasicNameValuePair(TAG_OVERRIDE, "1"));
					else
						nameValuePairs.add(new BasicNameValuePair(TAG_OVERRIDE, "0"));
					
					// Pairs are joined in insertion order, with ? before the first and & before
					// the rest, for example
					// ?cmd=3&name=Test+Player&sc=1020&gid=1&os=2&stt=...&uid=0&rp=0.
					String link = url;
					for (int i=0;i<nameValuePairs.size();i++){
						
						if(i==0)
							link += "?"+nameValuePairs.get(i).getName() +"="+ nameValuePairs.get(i).getValue();
						else
							link += "&"+nameValuePairs.get(i).getName() +"="+ nameValuePairs.get(i).getValue();
					}
					Log.e("","link ="+link);
					JSONParser jParser = new JSONParser();
					JSONObject jsonObject = jParser.getJSONFromUrl(link);
					
					Log.e("","jsonobject = "+jsonObject);
					ScoreDataRespone respone = new ScoreDataRespone();
					
					// A null reply or any missing key throws here and lands in the catch as -7.
					// All four keys must be present, even those the matched case does not use.
					respone.setResponeCode(jsonObject.getString(TAG_Status));
					respone.setResponeDesc(jsonObject.getString(TAG_Desc));
					respone.setResponeRank(jsonObject.getString(TAG_Rank));
					respone.setResponeUserID(jsonObject.getString(TAG_UserID));
					
					// Status must parse as an int. The number becomes message.what, which selects
					// the handler case.
					int responeStatus = Integer.parseInt(respone.getResponeCode());
					Message message = new Message();
					message.what = responeStatus;
					message.obj = respone;
					handler.sendMessage(message);

				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(CMD_LOI_KHONG_XAC_DINH);
				}
			}
		});
		
		//Send data to server
		postDataToServer.start();
		}
		return isPostDataSuccess;
	}

	
	/**
	 * Returns the stored name, or the given default when none has been saved.
	 */
	public static String getUserName(String UserNameDefaultIfNull,Context context){
		sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		return sharedpreferences.getString(KEY_User, UserNameDefaultIfNull);
	}
	
	/**
	 * Overwrites the stored name with the given one rather than removing the key, so later uploads
	 * send it.
	 */
	public static void clearUserName(String UserName,Context context){
		sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sharedpreferences.edit();
	    editor.putString(KEY_User, UserName);
	    editor.commit();
	}
	
	/**
	 * Resets the stored id to 0, the same value uploads send when no id is stored.
	 */
	public static void clearUserID(Context context){
		sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sharedpreferences.edit();
	    editor.putString(KEY_UserID, "0");
	    editor.commit();
	}
	
	/**
	 * Returns 0 when no id has been stored.
	 */
	public static String getUserID(Context context){
		sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		return sharedpreferences.getString(KEY_UserID, "0");
	}

	
	
}
